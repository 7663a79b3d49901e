package com.MIRIVO.sph.business.launch;

import com.MIRIVO.sph.business.common.GetParam;
import com.MIRIVO.sph.business.launch.bean.GlobalConfigBean;
import com.elravia.base.repository.bean.BaseResponse;

import io.reactivex.i_2;

import retrofit2.z.f_2;
import retrofit2.z.s;

public interface GlobalConfigApi {
    /**
     * No leading slash, so Retrofit resolves this path relative to the base URL's path.
     */
    @f_2("shop/app/getGlobalConfig")
    i_2<BaseResponse<GlobalConfigBean>> getGlobalConfig(@s GetParam params);
}
