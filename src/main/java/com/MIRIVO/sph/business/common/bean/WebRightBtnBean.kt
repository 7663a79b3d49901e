/*
 * Mutable fields that the bridge's JSON list fills; code defaults to 0 and both URLs to null when
 * absent.
 */
package com.MIRIVO.sph.business.common.bean

import androidx.annotation.Keep

/**
 * A top-bar button that a web page asks for through the JS bridge's configNavRight (a JSON list).
 */
@Keep
class WebRightBtnBean {
    var imgUrl: String? = null
    var jumpUrl: String? = null
    var code: Int = 0
}
