/*
 * Holds the reply to OrderRepository.toPay, which Gson fills from the JSON keys named in each
 * @SerializedName. It carries the nested result, paySucInfo and shareInfos objects.
 */
package com.MIRIVO.sph.business.buy.order.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin makes a no-argument constructor. Gson uses it, and a
 * key absent from the JSON keeps its default, such as code 0, success false or a null string.
 */
@Keep
class PayInfoBean(
        @SerializedName("account") val account: String? = null,
        @SerializedName("accountNo") val accountNo: String? = null,
        @SerializedName("bankName") val bankName: String? = null,
        @SerializedName("code") val code: Int? = 0,
        @SerializedName("flowType") val flowType: Int? = 0,
        @SerializedName("isAuthorise") val isAuthorise: Any? = null,
        @SerializedName("isNeedToPay") val isNeedToPay: Boolean? = false,
        @SerializedName("orderId") val orderId: Long? = 0L,
        @SerializedName("orderNo") val orderNo: String? = null,
        @SerializedName("paySucInfo") val paySucInfo: PaySucInfo? = null,
        @SerializedName("payTimes") val payTimes: Int? = 0,
        @SerializedName("payType") val payType: Int? = 0,
        @SerializedName("pbizType") val pbizType: Int? = 0,
        @SerializedName("result") val result: PayResultBean? = null,
        @SerializedName("shareInfos") val shareInfos: ShareInfos? = null,
        @SerializedName("success") val success: Boolean? = false,
        @SerializedName("toPayHTML") val toPayHTML: String? = null,
        @SerializedName("waitRetPointDesc") val waitRetPointDesc: String? = null
)
