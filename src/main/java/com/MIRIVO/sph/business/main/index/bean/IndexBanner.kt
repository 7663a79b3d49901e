/*
 * Models one home banner with its link, name, image, time window and sort order.
 */
package com.MIRIVO.sph.business.main.index.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * sortNum and personType arrive as strings, not numbers. heightWidthRatio has no SerializedName
 * and is matched by its property name, and activityLink is the only nullable field.
 */
@Keep
class IndexBanner(
    @SerializedName("id")
    val id: Int,
    @SerializedName("activityLink")
    val activityLink: String?,
    @SerializedName("activityName")
    val activityName: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("personType")
    val personType: String,
    @SerializedName("sortNum")
    val sortNum: String,
    @SerializedName("startTime")
    val startTime: String,
    val heightWidthRatio:String
)
