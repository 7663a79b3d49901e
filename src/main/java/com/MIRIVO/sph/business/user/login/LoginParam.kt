package com.MIRIVO.sph.business.user.login

import androidx.annotation.Keep

/**
 * 手机登录参数
 */
@Keep
class LoginParam(
        var account: String? = null,
        var password: String? = null,
        var loginType: Int? = null,
        var token: String? = null,
)
