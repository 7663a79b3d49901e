package com.MIRIVO.sph.business.launch

import com.MIRIVO.sph.business.common.GetParam
import com.MIRIVO.sph.business.launch.bean.GlobalConfigBean
import com.elravia.base.net.RetrofitClient2
import com.elravia.base.repository.bean.BaseResponse
import io.reactivex.Observable

class GlobalConfigRepository {

    /**
     * The caller passes "0" when no config version has been cached yet.
     */
    fun fetchConfig(versionCode: String?): Observable<BaseResponse<GlobalConfigBean>> {
        return service.getGlobalConfig(GetParam().addParam("versionCode", versionCode).build())
    }

    /**
     * Created on the first fetch, not with the repository.
     */
    private val service: GlobalConfigApi by lazy {
        RetrofitClient2.getRetrofitService(GlobalConfigApi::class.java)
    }
}
