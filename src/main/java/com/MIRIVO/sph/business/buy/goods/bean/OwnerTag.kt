/*
 * Seller tag from JSON with the same fields as GoodsLabel: picUrl, tagText and type.
 */
package com.MIRIVO.sph.business.buy.goods.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class OwnerTag(
    @SerializedName("picUrl")
    val picUrl: String?,
    @SerializedName("tagText")
    val tagText: String?,
    @SerializedName("type")
    val type: Int
)
