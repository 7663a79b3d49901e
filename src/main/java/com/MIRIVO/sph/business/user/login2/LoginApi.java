/*
 * Retrofit login endpoint: the caller posts a request body it has built itself and gets the user
 * info wrapped in BaseResponse inside an Observable.
 */
package com.MIRIVO.sph.business.user.login2;

import com.elravia.base.net.SpUserInfoBean;
import com.elravia.base.repository.bean.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * Takes a caller-built JsonRequestBody, not a GetParam.
     */
    @POST("/shop/app/login")
    Observable<BaseResponse<SpUserInfoBean>> login(@Body RequestBody params);
}
