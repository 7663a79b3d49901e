/*
 * Deserialized district record holding its code, center, level, name and child districts.
 */
package com.MIRIVO.sph.business.common.bean

import androidx.annotation.Keep

@Keep
data class District(
    val adcode: String,
    val center: String,
    val districts: List<DistrictX>,
    val level: String,
    val name: String
)
