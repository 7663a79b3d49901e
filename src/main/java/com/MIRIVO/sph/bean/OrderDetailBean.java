/*
 * Holds the order detail that drives the pay page. fqNum and payWayCode are public and writable,
 * while the rest can only be read through getters; an unset int or long reads as 0.
 */
package com.MIRIVO.sph.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The order detail the pay page reads: fee, pay time left (ms), the pay channels, the preselected
 * way, installments and how many pays the order takes.
 */
@Keep
public class OrderDetailBean {
    public int fqNum;
    public String payWayCode;
    private long leftPayTime;
    private List<DescNameCodeBean> payType;
    private String needFee;
    private int payTimes;

    public long getLeftPayTime() {
        return leftPayTime;
    }

    public List<DescNameCodeBean> getPayType() {
        return payType;
    }

    public String getNeedFee() {
        return needFee;
    }

    public int getPayTimes() {
        return payTimes;
    }
}
