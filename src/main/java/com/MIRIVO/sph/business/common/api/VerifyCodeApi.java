/*
 * Retrofit GET that requests a verification code, sending GetParam as the query and leaving the
 * response data untyped as Object.
 */
package com.MIRIVO.sph.business.common.api;

import com.elravia.base.net.GetParam;
import com.elravia.base.repository.bean.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface VerifyCodeApi {
    /**
     * 获取验证码
     */
    @GET("/shop/app/verifyCode")
    Observable<BaseResponse<Object>> getVerifyCode(@QueryMap GetParam param);
}
