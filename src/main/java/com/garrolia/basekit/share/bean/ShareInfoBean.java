/*
 * Serializable holder for the data of one share: text, image and link URLs, a mini-program path
 * and original id, an int type, and an optional in-memory bitmap. The class only stores values,
 * and nothing in it checks the type against the constants below.
 */
package com.garrolia.basekit.share.bean;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ShareInfoBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -7483921361167524203L;

    /**
     * Channel constants use -1 for none and 0 to 2 for concrete targets; the class itself stores
     * no channel value.
     */
    public static final int CHANNEL_NONE = -1;
    public static final int CHANNEL_WECHAT = 0;
    public static final int CHANNEL_CIRCLE = 1;
    public static final int CHANNEL_WEIBO = 2;

    /**
     * Type constants skip 2. TYPE_ALL is 0, which is also the type field's value when setType is
     * never called.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_SESSION = 3;
    public static final int TYPE_TIME_LINE = 4;
    
    private int type;
    private String path;
    /**
     * 小程序原始id
     */
    private String miniOriginalId;
    private String title;
    private String desc;
    private String picUrl;
    private String bigPicUrl;
    private String linkUrl;
    /**
     * Held in memory only; it is not serialized with the image URLs.
     */
    private transient Bitmap shareBmp;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMiniOriginalId() {
        return miniOriginalId;
    }

    public void setMiniOriginalId(String miniOriginalId) {
        this.miniOriginalId = miniOriginalId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getBigPicUrl() {
        return bigPicUrl;
    }

    public void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    public Bitmap getShareBmp() {
        return shareBmp;
    }

    public void setShareBmp(Bitmap shareBmp) {
        this.shareBmp = shareBmp;
    }


}
