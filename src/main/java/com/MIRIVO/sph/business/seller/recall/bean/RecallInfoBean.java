/*
 * Describes the recalled goods as Gson reads them from JSON: brand, name, thumbnail, publish time,
 * sale price and usage state. Both RecallDetailBean and ToRecallBean nest it, and getGoodsId is
 * the only accessor that changes a value's form.
 */
package com.MIRIVO.sph.business.seller.recall.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class RecallInfoBean implements Serializable {
    @SerializedName("brandName")
    private String mBrandName;
    /**
     * Kept as an int from the JSON; if the key is absent it stays 0.
     */
    @SerializedName("goodsId")
    private int mGoodsId;
    @SerializedName("goodsName")
    private String mGoodsName;
    @SerializedName("goodsThumb")
    private String mGoodsThumb;
    @SerializedName("publishTime")
    private String mPublishTime;
    @SerializedName("salePrice")
    private int mSalePrice;
    @SerializedName("usageStateName")
    private String mUsageStateName;

    private static final long serialVersionUID = 6202974802609404079L;

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String BrandName) {
        this.mBrandName = BrandName;
    }

    /**
     * Converts on each call: 12345 becomes "12345", and an absent id gives "0", never null.
     */
    public String getGoodsId() {
        return String.valueOf(mGoodsId);
    }

    /**
     * Takes the int form; reading it back through getGoodsId gives the String form.
     */
    public void setGoodsId(int mGoodsId) {
        this.mGoodsId = mGoodsId;
    }

    public String getGoodsName() {
        return mGoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.mGoodsName = GoodsName;
    }

    public String getGoodsThumb() {
        return mGoodsThumb;
    }

    public void setGoodsThumb(String GoodsThumb) {
        this.mGoodsThumb = GoodsThumb;
    }

    public String getPublishTime() {
        return mPublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.mPublishTime = PublishTime;
    }

    public int getSalePrice() {
        return mSalePrice;
    }

    public void setSalePrice(int SalePrice) {
        this.mSalePrice = SalePrice;
    }

    public String getUsageStateName() {
        return mUsageStateName;
    }

    public void setUsageStateName(String UsageStateName) {
        this.mUsageStateName = UsageStateName;
    }
}
