/*
 * Models one image tile with its titles, image URL and optional marking and sale prices held as
 * Int values.
 */
package com.MIRIVO.sph.business.main.index.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * goodsSafetyId, traceInfo, sceneId and isExposure have no SerializedName, so Gson matches them by
 * property name. isExposure is the only var, so callers can flag the tile as already exposed.
 */
@Keep
class Image (
    @SerializedName("imgSubTitle")
    val imgSubTitle: String,
    @SerializedName("imgSubTitleType")
    val imgSubTitleType: Int,
    @SerializedName("imgTitle")
    val imgTitle: String,
    @SerializedName("imgUrl")
    val imgUrl: String,
    @SerializedName("markingPrice")
    val markingPrice: Int?,
    @SerializedName("salePrice")
    val salePrice: Int?,
    @SerializedName("salePriceColor")
    val salePriceColor: String,
    val goodsSafetyId: String?,
    val traceInfo: String?,
    val sceneId: String?,
    var isExposure:Boolean //是否已经曝光
)
