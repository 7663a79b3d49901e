/*
 * Mutable holder for app, user and device fields, all nullable and null by default. @Keep
 * preserves the field names.
 */
package com.MIRIVO.sph.business.common.base

import androidx.annotation.Keep

@Keep
class JsAppInfoBean {
    var packageName: String? = null
    var token: String? = null
    var userId: String? = null
    var plainDeviceId: String? = null
    var version: String? = null
    var deviceId: String? = null
    var deviceToken: String? = null
    var title: String? = null
}
