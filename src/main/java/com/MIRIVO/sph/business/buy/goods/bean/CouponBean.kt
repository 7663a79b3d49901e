/*
 * Describes one coupon as Gson reads it from JSON, with one constructor property for each key of
 * the same name, and extends BaseCouponBean. Text such as brand, category, merchant and time
 * strings is nullable, while ids, amounts and flags like couponType, state, grabOver and received
 * are plain values. received is the only property that can change after parsing. endTime comes as
 * a Long and endTimeStr and startTimeStr as text, so both forms of the time travel with the
 * object.
 */
package com.MIRIVO.sph.business.buy.goods.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CouponBean(
    @SerializedName("bonusId")
    val bonusId: String,
    @SerializedName("bonusMoney")
    val bonusMoney: String,
    @SerializedName("bonusNum")
    val bonusNum: Int,
    @SerializedName("bonusTypeName")
    val bonusTypeName: String?,
    @SerializedName("brandId")
    val brandId: String?,
    @SerializedName("brandName")
    val brandName: String?,
    @SerializedName("cateId")
    val cateId: String?,
    @SerializedName("couponFlag")
    val couponFlag: String?,
    @SerializedName("leftTime")
    val leftTime: String?,
    @SerializedName("couponMode")
    val couponMode: Int,
    @SerializedName("couponType")
    val couponType: Int,
    @SerializedName("endTime")
    val endTime: Long,
    @SerializedName("endTimeStr")
    val endTimeStr: String?,
    @SerializedName("grabOver")
    val grabOver: Int,
    @SerializedName("mBrandId")
    val mBrandId: String?,
    @SerializedName("mBrandName")
    val mBrandName: String?,
    @SerializedName("mCateId")
    val mCateId: String?,
    @SerializedName("mCateName")
    val mCateName: String?,
    @SerializedName("merchantId")
    val merchantId: String?,
    @SerializedName("merchantName")
    val merchantName: String?,
    @SerializedName("minGoodsAmount")
    val minGoodsAmount: Int,
    @SerializedName("pbizType")
    val pbizType: Int,
    @SerializedName("received")
    var received: Int,
    @SerializedName("receivedNum")
    val receivedNum: Int,
    @SerializedName("startTimeStr")
    val startTimeStr: String?,
    @SerializedName("state")
    val state: Int,
    @SerializedName("usedNum")
    val usedNum: Int,
    @SerializedName("validDays")
    val validDays: Int,
    @SerializedName("useExplain")
    val useExplain: String
) : BaseCouponBean()
