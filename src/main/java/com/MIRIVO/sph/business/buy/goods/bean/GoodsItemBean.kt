/*
 * Holds one goods entry read by Gson, with nested GoodsLabel and SellerInfo objects. Most
 * properties carry a SerializedName equal to their own name. traceInfo, isExposure and brushTime
 * have none, so they map by their own names. favor, isExposure and brushTime are var, so they can
 * be changed after parsing. getId chooses which identifier stands for the item.
 */
package com.MIRIVO.sph.business.buy.goods.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class GoodsItemBean(
    @SerializedName("activityUrl")
    val activityUrl: String?,
    @SerializedName("bizType")
    val bizType: Int,
    @SerializedName("brandId")
    val brandId: Int,
    @SerializedName("brandName")
    val brandName: String?,
    @SerializedName("cateId")
    val cateId: String,
    @SerializedName("cateName")
    val cateName: String?,
    @SerializedName("collectionDownPrice")
    val collectionDownPrice: String?,
    @SerializedName("cutPrice")
    val cutPrice: String,

    @SerializedName("favor")
    var favor: Int,

    @SerializedName("goodsId")
    val goodsId: String,
    @SerializedName("goodsSafetyId")
    val goodsSafetyId: String,
    val traceInfo: String,
    @SerializedName("goodsLabels")
    val goodsLabels: List<GoodsLabel>?,
    @SerializedName("goodsName")
    val goodsName: String?,
    @SerializedName("goodsSize")
    val goodsSize: String?,
    @SerializedName("goodsState")
    val goodsState: Int,
    @SerializedName("goodsThumb")
    val goodsThumb: String?,
    @SerializedName("goodsThumbwebp")
    val goodsThumbwebp: String?,
    @SerializedName("imageAspectRatio")
    val imageAspectRatio: String?,
    @SerializedName("publishTime")
    val publishTime: String?,
    @SerializedName("purchasePrice")
    val purchasePrice: String?,
    @SerializedName("retrieveId")
    val retrieveId: String?,
    @SerializedName("salePrice")
    val salePrice: String?,
    @SerializedName("scActivityId")
    val scActivityId: String?,
    @SerializedName("sellerInfo")
    val sellerInfo: SellerInfo?,
    @SerializedName("state")
    val state: Int,
    @SerializedName("subCateId")
    val subCateId: Int,
    @SerializedName("subCateName")
    val subCateName: String?,
    @SerializedName("usageStateName")
    val usageStateName: String?,

    var isExposure: Boolean = false,
    var brushTime: String
) {
    // Falls back to goodsSafetyId only when goodsId is empty; goodsId "" with goodsSafetyId "s1"
    // gives "s1", and any non-empty goodsId wins.
    fun getId() = if (goodsId.isNotEmpty()) {
        goodsId
    } else {
        goodsSafetyId
    }
}
