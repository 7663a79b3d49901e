/*
 * Mutable holder pairing a nullable integer value with a display name.
 */
package com.MIRIVO.sph.business.spseller.bean

import androidx.annotation.Keep

@Keep
class BrandFormBean {
    var value: Int? = null
    var showName: String? = null
}
