/*
 * Top-level response holding status, info codes, count, districts and a Suggestion.
 */
package com.MIRIVO.sph.business.common.bean

import androidx.annotation.Keep

@Keep
data class GaoDeAreaBean(
    val count: String,
    val districts: List<District>,
    val info: String,
    val infocode: String,
    val status: String,
    val suggestion: Suggestion
)
