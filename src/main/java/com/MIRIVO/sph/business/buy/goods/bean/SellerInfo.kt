/*
 * Seller data nested in GoodsItemBean.sellerInfo: name, head image, a numeric id, a text tag and
 * an optional list of OwnerTag entries.
 */
package com.MIRIVO.sph.business.buy.goods.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SellerInfo(
    @SerializedName("ownerTags")
    val ownerTags: List<OwnerTag>?,
    @SerializedName("sellerHeadImg")
    val sellerHeadImg: String?,
    @SerializedName("sellerId")
    val sellerId: Int,
    @SerializedName("sellerName")
    val sellerName: String?,

    @SerializedName("sellerTag")
    val sellerTag: String?
)
