package com.MIRIVO.sph.business.common.api;

import com.MIRIVO.sph.business.common.GetParam;
import com.elravia.base.repository.bean.BaseResponse;

import io.reactivex.i_2;

import retrofit2.z.f_2;
import retrofit2.z.s;

/**
 * The payload is typed as Object; only the BaseResponse wrapper fields are typed.
 */
public interface VerifyCodeApi {
    /**
     * 获取验证码
     */
    @f_2("/shop/app/verifyCode")
    i_2<BaseResponse<Object>> getVerifyCode(@s GetParam param);
}
