/*
 * Suggestion block whose city and keyword lists are left untyped.
 */
package com.MIRIVO.sph.business.common.bean

import androidx.annotation.Keep

@Keep
data class Suggestion(
    val cities: List<Any>,
    val keywords: List<Any>
)
