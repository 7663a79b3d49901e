/*
 * Models the live section: a title, a subtitle, a hidden value kept as a string, and a nullable
 * list of Live entries.
 */
package com.MIRIVO.sph.business.main.index.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LiveInfo(
    @SerializedName("hidden")
    val hidden: String,
    @SerializedName("liveList")
    val liveList: List<Live>?,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("title")
    val title: String
)
