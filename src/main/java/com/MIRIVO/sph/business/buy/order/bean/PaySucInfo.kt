/*
 * Holds the paySucInfo object of PayInfoBean: texts, picture and link addresses, a path and an
 * integer type.
 */
package com.MIRIVO.sph.business.buy.order.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson sets these fields directly, without running this
 * constructor.
 */
@Keep
class PaySucInfo(
        @SerializedName("bigPicUrl") val bigPicUrl: String,
        @SerializedName("desc") val desc: String,
        @SerializedName("linkUrl") val linkUrl: String,
        @SerializedName("miniOriginalId") val miniOriginalId: String,
        @SerializedName("path") val path: String,
        @SerializedName("picUrl") val picUrl: String,
        @SerializedName("title") val title: String,
        @SerializedName("type") val type: Int
)
