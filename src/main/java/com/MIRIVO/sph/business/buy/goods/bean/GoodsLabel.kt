/*
 * One goods label from JSON: an optional picture URL and text, plus a numeric type.
 */
package com.MIRIVO.sph.business.buy.goods.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class GoodsLabel(
    @SerializedName("picUrl")
    val picUrl: String?,
    @SerializedName("tagText")
    val tagText: String?,
    @SerializedName("type")
    val type: Int
)
