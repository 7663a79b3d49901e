package com.MIRIVO.sph.business.launch;

import com.MIRIVO.sph.business.common.GetParam;
import com.MIRIVO.sph.business.launch.bean.GlobalConfigBean;
import com.elravia.base.repository.bean.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface GlobalConfigApi {
    /**
     * No leading slash, so Retrofit resolves this path relative to the base URL's path.
     */
    @GET("shop/app/getGlobalConfig")
    Observable<BaseResponse<GlobalConfigBean>> getGlobalConfig(@QueryMap GetParam params);
}
