/*
 * Logs a user in by building a LoginParam from the token and login type, serializing it to JSON
 * and posting it as the request body to LoginApi.login. The result comes back as an Observable of
 * the user info bean.
 */
package com.MIRIVO.sph.business.user.login2

import com.MIRIVO.sph.business.user.login.LoginParam
import com.elravia.base.ext.toJsonString
import com.elravia.base.net.JsonRequestBody
import com.elravia.base.net.RetrofitClient2
import com.elravia.base.net.SpUserInfoBean
import com.elravia.base.repository.bean.BaseResponse
import io.reactivex.Observable

class LoginService{

    private val api : LoginApi by lazy {
        RetrofitClient2.getRetrofitService(LoginApi:: class.java)
    }

    fun login(token: String, loginType: Int, jpushId: String): Observable<BaseResponse<SpUserInfoBean>> {
        val loginParam = LoginParam(token = token, loginType = loginType)

        val json = loginParam.toJsonString()
        val requestBody = JsonRequestBody.create(json)
        return api.login(requestBody)
    }
}
