/*
 * Holds a seller's goods record as parsed: ids, category ids, names, picture, prices, dates and
 * the share info. Only the hand price and the sale price have setters, so they are the only fields
 * that change after parsing. bizType and state are ints. The prices, days and counts are kept as
 * text exactly as received, so any arithmetic on them needs parsing first.
 */
package com.MIRIVO.sph.bean;

import com.garrolia.basekit.share.bean.ShareInfoBean;

import java.io.Serializable;

/**
 * The goods of a seller's release row (goods list, sold goods): what the row shows and the ids its buttons send.
 */
public class GoodsInfoBean implements Serializable {
    private String goodsId;
    private int bizType;
    private int state;
    private String goodsThumb;
    private String goodsName;
    private String sellerGoodsCode;
    private String toHandPrice;
    private String salePrice;
    private ShareInfoBean shareInfo;
    private String publishTime;
    private String onSaleDays;
    private String desc;
    private String onLiveCount;
    private String cateId;
    private String subCateId;
    private String retrieveId;

    public String getGoodsId() {
        return goodsId;
    }

    public int getBizType() {
        return bizType;
    }

    public int getState() {
        return state;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSellerGoodsCode() {
        return sellerGoodsCode;
    }

    public String getToHandPrice() {
        return toHandPrice;
    }

    /**
     * Replaces the price in this shared instance, so every holder of the bean sees it.
     */
    public void setToHandPrice(String toHandPrice) {
        this.toHandPrice = toHandPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getOnSaleDays() {
        return onSaleDays;
    }

    public String getDesc() {
        return desc;
    }

    public String getOnLiveCount() {
        return onLiveCount;
    }

    public String getCateId() {
        return cateId;
    }

    public String getSubCateId() {
        return subCateId;
    }

    public String getRetrieveId() {
        return retrieveId;
    }
}
