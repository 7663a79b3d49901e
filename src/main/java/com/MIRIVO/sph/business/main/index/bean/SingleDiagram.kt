/*
 * Describes one display entry that Gson decodes from JSON. Each property is bound to its JSON key
 * by @SerializedName, and @Keep keeps the class whole, so build-time shrinking or renaming cannot
 * break the mapping.
 */
package com.MIRIVO.sph.business.main.index.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only image is declared nullable; startTime and endTime stay raw strings, and nothing here parses
 * or checks them.
 */
@Keep
class SingleDiagram(
        @SerializedName("id") val id: Int,
        @SerializedName("activityLink") val activityLink: String,
        @SerializedName("appType") val appType: Int,
        @SerializedName("appVersion") val appVersion: String,
        @SerializedName("blockPosition") val blockPosition: Int,
        @SerializedName("blockType") val blockType: Int,
        @SerializedName("configStatus") val configStatus: Int,
        @SerializedName("configType") val configType: Int,
        @SerializedName("endTime") val endTime: String,
        @SerializedName("image") val image: Image?,
        @SerializedName("personType") val personType: Int,
        @SerializedName("startTime") val startTime: String,
        @SerializedName("subTitle") val subTitle: String,
        @SerializedName("subTitleColor") val subTitleColor: String,
        @SerializedName("subscriptImgUrl") val subscriptImgUrl: String,
        @SerializedName("title") val title: String
)
