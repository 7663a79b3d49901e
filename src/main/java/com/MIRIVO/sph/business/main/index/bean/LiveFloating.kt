/*
 * Models the floating live layer: an id, layer text, a cover image, a live URL and an autoOpen
 * flag.
 */
package com.MIRIVO.sph.business.main.index.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * liveUrl and autoOpen are vars without SerializedName, and autoOpen defaults to 0 on direct
 * construction.
 */
@Keep
class LiveFloating(
    @SerializedName("id")
    val id: String?,
    @SerializedName("layerContent")
    val layerContent: String?,
    @SerializedName("longPicLarge")
    val longPicLarge: String?,
    var liveUrl: String?,
    var autoOpen: Int=0
)
