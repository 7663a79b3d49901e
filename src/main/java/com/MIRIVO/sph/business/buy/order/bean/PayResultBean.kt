/*
 * Holds the payment parameters found under the result key of PayInfoBean, each read from the JSON
 * key of the same name.
 */
package com.MIRIVO.sph.business.buy.order.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson finds no no-argument constructor and sets the fields
 * straight from the JSON.
 */
@Keep
class PayResultBean(
        @SerializedName("appid") val appid: String,
        @SerializedName("noncestr") val noncestr: String,
        @SerializedName("packageInfo") val packageInfo: String,
        @SerializedName("partnerid") val partnerid: String,
        @SerializedName("prepayid") val prepayid: String,
        @SerializedName("sign") val sign: String,
        @SerializedName("timestamp") val timestamp: String,
        @SerializedName("payInfo") val payInfo: String
)
