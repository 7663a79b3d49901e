/*
 * Models one live session entry with its title, brief, cover image, state, times and host details.
 */
package com.MIRIVO.sph.business.main.index.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * endTime is Any?, so it keeps whatever JSON type arrives. browseNum defaults to an empty string
 * only when the constructor is called directly, and isExposure is the only mutable field.
 */
@Keep
class Live(
    @SerializedName("brief")
    val brief: String?,
    @SerializedName("browseNum")
    val browseNum: String? = "",
    @SerializedName("endTime")
    val endTime: Any?,
    @SerializedName("id")
    val id: String,
    @SerializedName("longPicLarge")
    val longPicLarge: String?,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("state")
    val state: Int,
    @SerializedName("title")
    val title: String?,
    val startTimeStr: String?, // 时间
    val anchorsName: String,
    val anchorsHeadImg: String,
    var isExposure:Boolean
)
