/*
 * Serializable, Keep-annotated data holder for one advertisement or activity entry. Private fields
 * sit behind getters and setters, while a set of public string fields is read and written
 * directly.
 */
package com.garrolia.basekit.bean;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.garrolia.basekit.utils.StringUtils2;

import java.io.Serializable;

@Keep
public class AdvBean implements Serializable{
	/**
	 * Fixed so that serialized copies keep matching the class; changing it makes earlier
	 * serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -2659203601411857768L;

	private String advId;
	private String id;
	private String title;
	private String aliasTitle;//广告标题
	private String desc;// 详情
	private String picUrl;// 小图片地址
	/**
	 * Has no setter here; when non-empty it takes priority over picUrl in getPicUrl.
	 */
	private String picUrlwebp2;
	private String bigPicUrl;// 大图片地址
	/**
	 * Has no setter here; when non-empty it takes priority over bigPicUrl in getBigPicUrl.
	 */
	private String bigPicUrlwebp2;
	private String linkUrl;// 链接地址
	private String rgb;
	private String typeId;
	private String subTitle;
	private boolean isSelected;
	private String positionId;
	private int picRes;
	private Bitmap picBmp;
	private float ratio;
	private String homeActivityType;
	//活动序号
	public String activityId;
	public String articleId;
	public String shareType;
	public String goodsDisplay;//是否展示商品
	public String createTime;
	public String circleNum;//小组人数
	public String isAttention;//是否关注
	public String scene;
	public String sort;//排序
	public String heightWidthRatio;//图片宽高比
	public String count;
	public String imgWidth;
	public String imgHeight;
	public String originalLinkUrl;

	private long activityStartTime;  // 活动开始时间

	public String getAdvId() {
		return advId;
	}

	public String getId() {
		return id;
	}


	public String getTitle() {
		return title;
	}

	public String getAliasTitle() {
		return aliasTitle;
	}

	public String getTypeId() {
		return typeId;
	}
	public String getSubTitle() {
		return subTitle;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Prefers the webp2 address when it is non-empty, otherwise picUrl: picUrl "a.jpg" with
	 * picUrlwebp2 "a.webp" returns "a.webp", and with picUrlwebp2 empty returns "a.jpg".
	 */
	public String getPicUrl() {
		if(StringUtils2.isEmpty(picUrlwebp2)){
			return picUrl;
		}else{
			return picUrlwebp2;
		}
	}

	/**
	 * Same choice as getPicUrl, between bigPicUrlwebp2 and bigPicUrl.
	 */
	public String getBigPicUrl() {
		if(StringUtils2.isEmpty(bigPicUrlwebp2)){
			return bigPicUrl;
		}else{
			return bigPicUrlwebp2;
		}
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getRgb() {
		return rgb;
	}


	public void setAdvId(String advId) {
		this.advId = advId;
	}

	public void setAliasTitle(String aliasTitle) {
		this.aliasTitle = aliasTitle;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}


	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Sets only picUrl, so getPicUrl keeps returning picUrlwebp2 while that is non-empty.
	 */
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setPositionId(String positionId){
		this.positionId = positionId;
	}

	public String getPositionId(){
		return this.positionId;
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
	}

	public float getRatio() {
		return this.ratio;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setRgb(String rgb) {
		this.rgb = rgb;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public int getPicRes() {
		return picRes;
	}

	public void setPicRes(int picRes) {
		this.picRes = picRes;
	}

	public Bitmap getPicBmp() {
		return picBmp;
	}

	public void setPicBmp(Bitmap picBmp) {
		this.picBmp = picBmp;
	}

	public String getHomeActivityType() {
		return homeActivityType;
	}

	public void setHomeActivityType(String homeActivityType) {
		this.homeActivityType = homeActivityType;
	}

	public void setActivityStartTime(long time) {
		this.activityStartTime = time;
	}
	public long getActivityStartTime() {
		return this.activityStartTime;
	}

	public void setActivityEndTime(long time) {
		this.activityEndTime = time;
	}
	public long getActivityEndTime() {
		return this.activityEndTime;
	}
	/**
	 * Declared after its accessors; Java field order does not affect them.
	 */
	private long activityEndTime;

}
