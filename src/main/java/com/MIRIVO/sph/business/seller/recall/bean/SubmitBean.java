/*
 * orderId and hintDesc can only be read through getters, while payType is a public list that
 * callers use directly. A hintDesc the answer omits reads as null.
 */
package com.MIRIVO.sph.business.seller.recall.bean;

import com.MIRIVO.sph.business.buy.order.bean.PayType;

import java.util.List;

/**
 * The answer to /shop/appOrder/recall/submit: the new order, an optional notice to confirm before
 * paying, and the pay ways with their pay pages.
 */
public class SubmitBean {

    private String orderId;
    private String hintDesc;
    public List<PayType> payType;

    public String getOrderId() {
        return orderId;
    }

    public String getHintDesc() {
        return hintDesc;
    }
}
