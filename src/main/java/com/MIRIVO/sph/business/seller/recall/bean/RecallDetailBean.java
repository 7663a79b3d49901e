/*
 * Holds one recall order's details as Gson reads them from JSON: state and display names, fees,
 * times, payment choices, the recalled goods and the user address. Each field maps to a JSON key
 * through SerializedName, so Java names can change but keys cannot. Keys missing from the JSON
 * leave numbers at zero and references at null. The public constants give named values for the
 * state and business-type codes. Getters and setters only pass stored values and references
 * through, with no checks or copies.
 */
package com.MIRIVO.sph.business.seller.recall.bean;

import androidx.annotation.Keep;

import com.MIRIVO.sph.bean.AddressInfoBean;
import com.MIRIVO.sph.bean.ButtonBean;
import com.MIRIVO.sph.business.buy.cashierdesk.base.model.PayWaySetting;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class RecallDetailBean implements Serializable {
    @SerializedName("appStateName")
    private String mAppStateName;
    @SerializedName("bizType")
    private int mBizType;
    @SerializedName("button")
    private List<ButtonBean> mButton;
    /**
     * Money uses mixed types: these fees are doubles, while needFee and payFee stay as the Strings
     * sent in the JSON.
     */
    @SerializedName("cashFee")
    private double mCashFee;
    @SerializedName("completeTime")
    private String mCompleteTime;
    @SerializedName("createTime")
    private String mCreateTime;
    @SerializedName("deliveryTime")
    private String mDeliveryTime;
    @SerializedName("discountFee")
    private double mDiscountFee;
    @SerializedName("expressFee")
    private double mExpressFee;
    /**
     * Declared as Object, so Gson fills it with its generic types: a map for a JSON object, a list
     * for an array, a Double for a number, or a String.
     */
    @SerializedName("expressInfo")
    private Object mExpressInfo;
    /**
     * Read as a long with no unit conversion here, e.g. a JSON value of 900 comes back from
     * getLeftPayTime as 900.
     */
    @SerializedName("leftPayTime")
    private long mLeftPayTime;
    @SerializedName("needFee")
    private String mNeedFee;
    @SerializedName("orderId")
    private String mOrderId;
    @SerializedName("payFee")
    private String mPayFee;
    @SerializedName("payTime")
    private String mPayTime;
    @SerializedName("payWayCode")
    private String mPayWayCode;
    @SerializedName("payWayName")
    private String mPayWayName;
    @SerializedName("payWaySetting")
    private List<PayWaySetting> mPayWaySetting;
    @SerializedName("postageType")
    private int mPostageType;
    /**
     * Decoded into RecallInfoBean, whose getter turns the goods id into a String.
     */
    @SerializedName("recallGoodsInfo")
    private RecallInfoBean mRecallGoodsInfo;
    @SerializedName("serviceFee")
    private double mServiceFee;
    @SerializedName("state")
    private int mState;
    @SerializedName("subAppStateName")
    private String mSubAppStateName;
    @SerializedName("totalFee")
    private double mTotalFee;
    @SerializedName("userAddress")
    private AddressInfoBean mUserAddress;
    @SerializedName("hintDesc")
    private String hintDesc;

    /**
     * Fixed so Java serialization stays compatible as fields change; writing succeeds only if
     * nested values such as ButtonBean, PayWaySetting and AddressInfoBean are serializable too.
     */
    private static final long serialVersionUID = -6892137827076606174L;

    /**
     * A missing bizType reads as 0, which equals neither this value nor any STATE_ constant.
     */
    public static final int RECALL_BIZ_TYPE = 160;

    public static final int STATE_NO_PAY = 10;//待支付
    public static final int STATE_CLOSE = 40;//已关闭
    public static final int STATE_CANCEL = 41;//已取消
    /**
     * Further state codes without labels; a missing state reads as 0, which matches none of the
     * constants here.
     */
    public static final int STATE_NO_EXPRESS = 31;
    public static final int STATE_SPH_SENT = 32;
    public static final int STATE_SIGN = 33;
    public static final int STATE_FINISH = 34;

    public String getAppStateName() {
        return mAppStateName;
    }

    public void setAppStateName(String AppStateName) {
        this.mAppStateName = AppStateName;
    }

    public int getBizType() {
        return mBizType;
    }

    public void setBizType(int BizType) {
        this.mBizType = BizType;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this bean; it
     * is null when the key was absent.
     */
    public List<ButtonBean> getButton() {
        return mButton;
    }

    public void setButton(List<ButtonBean> button) {
        this.mButton = button;
    }

    public double getCashFee() {
        return mCashFee;
    }

    public void setCashFee(double CashFee) {
        this.mCashFee = CashFee;
    }

    public String getCompleteTime() {
        return mCompleteTime;
    }

    public void setCompleteTime(String CompleteTime) {
        this.mCompleteTime = CompleteTime;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.mCreateTime = CreateTime;
    }

    public String getDeliveryTime() {
        return mDeliveryTime;
    }

    public void setDeliveryTime(String DeliveryTime) {
        this.mDeliveryTime = DeliveryTime;
    }

    public double getDiscountFee() {
        return mDiscountFee;
    }

    public void setDiscountFee(double DiscountFee) {
        this.mDiscountFee = DiscountFee;
    }

    public double getExpressFee() {
        return mExpressFee;
    }

    public void setExpressFee(double ExpressFee) {
        this.mExpressFee = ExpressFee;
    }

    public Object getExpressInfo() {
        return mExpressInfo;
    }

    public void setExpressInfo(Object ExpressInfo) {
        this.mExpressInfo = ExpressInfo;
    }

    public long getLeftPayTime() {
        return mLeftPayTime;
    }

    public void setLeftPayTime(long LeftPayTime) {
        this.mLeftPayTime = LeftPayTime;
    }

    public String getNeedFee() {
        return mNeedFee;
    }

    public void setNeedFee(String NeedFee) {
        this.mNeedFee = NeedFee;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String OrderId) {
        this.mOrderId = OrderId;
    }

    public String getPayFee() {
        return mPayFee;
    }

    public void setPayFee(String PayFee) {
        this.mPayFee = PayFee;
    }

    public String getPayTime() {
        return mPayTime;
    }

    public void setPayTime(String PayTime) {
        this.mPayTime = PayTime;
    }

    public String getPayWayCode() {
        return mPayWayCode;
    }

    public void setPayWayCode(String PayWayCode) {
        this.mPayWayCode = PayWayCode;
    }

    public String getPayWayName() {
        return mPayWayName;
    }

    public void setPayWayName(String PayWayName) {
        this.mPayWayName = PayWayName;
    }

    public List<PayWaySetting> getPayWaySetting() {
        return mPayWaySetting;
    }

    public void setPayWaySetting(List<PayWaySetting> PayWaySetting) {
        this.mPayWaySetting = PayWaySetting;
    }

    public int getPostageType() {
        return mPostageType;
    }

    public void setPostageType(int PostageType) {
        this.mPostageType = PostageType;
    }

    /**
     * Null when the JSON had no recallGoodsInfo object.
     */
    public RecallInfoBean getRecallGoodsInfo() {
        return mRecallGoodsInfo;
    }

    public void setRecallGoodsInfo(RecallInfoBean RecallGoodsInfo) {
        this.mRecallGoodsInfo = RecallGoodsInfo;
    }

    public double getServiceFee() {
        return mServiceFee;
    }

    public void setServiceFee(double ServiceFee) {
        this.mServiceFee = ServiceFee;
    }

    /**
     * Raw integer code with no mapping here, e.g. 33 equals STATE_SIGN and 10 equals STATE_NO_PAY.
     */
    public int getState() {
        return mState;
    }

    public void setState(int State) {
        this.mState = State;
    }

    public String getSubAppStateName() {
        return mSubAppStateName;
    }

    public void setSubAppStateName(String SubAppStateName) {
        this.mSubAppStateName = SubAppStateName;
    }

    public double getTotalFee() {
        return mTotalFee;
    }

    public void setTotalFee(double TotalFee) {
        this.mTotalFee = TotalFee;
    }

    public AddressInfoBean getUserAddress() {
        return mUserAddress;
    }

    public void setUserAddress(AddressInfoBean UserAddress) {
        this.mUserAddress = UserAddress;
    }

    public String getHintDesc() {
        return hintDesc;
    }

    public void setHintDesc(String hintDesc) {
        this.hintDesc = hintDesc;
    }
}
