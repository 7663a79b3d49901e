/*
 * Models one dual-diagram operation block as Gson reads it: a link, targeting numbers, a time
 * window, title text and a nullable list of Image tiles.
 */
package com.MIRIVO.sph.business.main.index.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only images is nullable. Every other property is non-null in Kotlin, and startTime and endTime
 * stay as raw strings that are not parsed here.
 */
@Keep
class DualDiagram(
    @SerializedName("id")
    val id: Int,
    @SerializedName("activityLink")
    val activityLink: String,
    @SerializedName("appType")
    val appType: Int,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("blockPosition")
    val blockPosition: Int,
    @SerializedName("blockType")
    val blockType: Int,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("images")
    val images: List<Image>?,
    @SerializedName("personType")
    val personType: Int,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("subTitleColor")
    val subTitleColor: String,
    @SerializedName("subscriptImgUrl")
    val subscriptImgUrl: String,
    @SerializedName("title")
    val title: String
)
