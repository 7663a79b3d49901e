/*
 * Describes one payment option by code, name and image, with an optional description, pay URL and
 * tag image URL.
 */
package com.MIRIVO.sph.business.buy.bean

import androidx.annotation.Keep

@Keep
class PayWayBean(
    val code: String,
    val name: String,
    val imgUrl: String,
    val desc: String?,
    val payUrl: String?,
    val tagUrl: String?

)
