/*
 * Models one customizable module item with its link, image, Double aspect ratio, share texts and
 * time window.
 */
package com.MIRIVO.sph.business.main.index.bean

import androidx.annotation.Keep

/**
 * No SerializedName is used, so JSON keys must match property names. id, position and sortNum are
 * nullable.
 */
@Keep
class OptDetail(
    val activityLink: String,
    val activityName: String,
    val aspectRatio: Double,
    val endTime: String,
    val id: Int?,
    val imgUrl: String,
    val position: Int?,
    val shareDescribe: String,
    val shareLinkUrl: String,
    val sharePicUrl: String,
    val shareTitle: String,
    val sortNum: Int?,
    val startTime: String
)
