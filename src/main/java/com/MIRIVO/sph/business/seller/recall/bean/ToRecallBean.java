/*
 * Carries the recall confirmation data that Gson reads from JSON: fees, the user address, the
 * recalled goods, payment choices and an order token. Fields map to JSON keys through
 * SerializedName, and some Java names differ from their keys. canUseCashFee arrives as an int
 * flag, which isCanUseCashFee turns into a boolean.
 */
package com.MIRIVO.sph.business.seller.recall.bean;

import androidx.annotation.Keep;

import com.MIRIVO.sph.bean.AddressInfoBean;
import com.MIRIVO.sph.business.buy.cashierdesk.base.model.PayWaySetting;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class ToRecallBean implements Serializable {

    /**
     * Same JSON key, userAddress, as in RecallDetailBean, but stored under a different Java name
     * here.
     */
    @SerializedName("userAddress")
    private AddressInfoBean mAddressInfoBean;
    /**
     * Integer flag; isCanUseCashFee counts only the value 1 as usable.
     */
    @SerializedName("canUseCashFee")
    private int mCanUseCashFee;
    @SerializedName("cashTotalFee")
    private double mCashTotalFee;
    @SerializedName("discountAmount")
    private double mDiscountAmount;
    @SerializedName("expressFee")
    private double mExpressFee;
    @SerializedName("orderToken")
    private String mOrderToken;
    /**
     * Declared as the concrete ArrayList, so Gson creates an ArrayList here; null when the key is
     * absent.
     */
    @SerializedName("payWaySetting")
    private ArrayList<PayWaySetting> mPayWaySettings;
    @SerializedName("recallGoodsInfo")
    private RecallInfoBean mRecallInfoBean;
    @SerializedName("serviceFee")
    private double mServiceFee;
    @SerializedName("totalFee")
    private double mTotalFee;

    private static final long serialVersionUID = 3552186207223291102L;
    public static final int RECALLED_ERROR_CODE = 608;

    public AddressInfoBean getAddressInfoBean() {
        return mAddressInfoBean;
    }

    public void setAddressInfoBean(AddressInfoBean addressInfoBean) {
        this.mAddressInfoBean = addressInfoBean;
    }

    /**
     * Raw flag as sent, for callers that need the number rather than the boolean from
     * isCanUseCashFee.
     */
    public int getCanUseCashFee() {
        return mCanUseCashFee;
    }

    public void setCanUseCashFee(int CanUseCashFee) {
        this.mCanUseCashFee = CanUseCashFee;
    }

    public double getCashTotalFee() {
        return mCashTotalFee;
    }

    public void setCashTotalFee(double CashTotalFee) {
        this.mCashTotalFee = CashTotalFee;
    }

    public double getDiscountAmount() {
        return mDiscountAmount;
    }

    public void setDiscountAmount(double DiscountAmount) {
        this.mDiscountAmount = DiscountAmount;
    }

    public double getExpressFee() {
        return mExpressFee;
    }

    public void setExpressFee(double ExpressFee) {
        this.mExpressFee = ExpressFee;
    }

    public String getOrderToken() {
        return mOrderToken;
    }

    public void setOrderToken(String OrderToken) {
        this.mOrderToken = OrderToken;
    }

    public boolean isCanUseCashFee() {
        // Exact match on 1: values 0, 2 or -1, or a missing key read as 0, all give false.
        return mCanUseCashFee == 1;
    }

    public ArrayList<PayWaySetting> getPayWaySettings() {
        return mPayWaySettings;
    }

    public void setPayWaySettings(ArrayList<PayWaySetting> mPayWaySettings) {
        this.mPayWaySettings = mPayWaySettings;
    }

    public RecallInfoBean getRecallInfoBean() {
        return mRecallInfoBean;
    }

    public void setRecallInfoBean(RecallInfoBean recallInfoBean) {
        this.mRecallInfoBean = recallInfoBean;
    }

    public double getServiceFee() {
        return mServiceFee;
    }

    public void setServiceFee(double ServiceFee) {
        this.mServiceFee = ServiceFee;
    }

    public double getTotalFee() {
        return mTotalFee;
    }

    public void setTotalFee(double TotalFee) {
        this.mTotalFee = TotalFee;
    }
}
