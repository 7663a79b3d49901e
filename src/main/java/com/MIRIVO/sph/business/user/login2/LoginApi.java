package com.MIRIVO.sph.business.user.login2;

import com.elravia.base.net.SpUserInfoBean;
import com.elravia.base.repository.bean.BaseResponse;

import io.reactivex.i_2;

import okhttp3.f0;

import retrofit2.z.m;

public interface LoginApi {

    /**
     * Takes a caller-built f0 body, not a GetParam.
     */
    @m("/shop/app/login")
    i_2<BaseResponse<SpUserInfoBean>> login(@retrofit2.z.a f0 params);
}
