/*
 * Holds the pay check's answer; a missing isPay stays at the int default 0, which is not the paid
 * value 1.
 */
package com.MIRIVO.sph.bean;

import androidx.annotation.Keep;

/**
 * The answer of the isPay check: isPay is 1 when the order is paid.
 */
@Keep
public class PayResultInfoBean {
    private int isPay;

    public int getIsPay() {
        return isPay;
    }
}
