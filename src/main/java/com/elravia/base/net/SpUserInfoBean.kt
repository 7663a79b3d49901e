/*
 * Plain holder for user profile and session fields, all nullable; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.elravia.base.net

import androidx.annotation.Keep

@Keep
class SpUserInfoBean {
    var userId: Int? = null//用户ID
    var userName: String? = null//用户名字
    var avatar: String? = null
    var mobile: String? = null
    var isMerchant: Int? = null
    var token: String? = null
    var workTime: String? = null
    var traceId: String? = null
    var jpushId: String? = null
}
