package com.MIRIVO.sph.business.common.api

import com.MIRIVO.sph.business.common.bean.GaoDeAreaBean
import com.elravia.base.net.RetrofitClient2
import com.elravia.base.util.MiteVia
import io.reactivex.Observable
import java.util.TreeMap

/** Looks up an area's sub-districts (one level down) in the AMap district service. */
class AreaSearchRepository {
    // The AMap answer is a plain bean, not a BaseResponse: the app's Rx client plus Gson's own converter.
    private val districtApi: DistrictApi by lazy {
        RetrofitClient2.newRetrofit.newBuilder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build().create(DistrictApi::class.java)
    }

    /** keywords: an adcode or a name; "100000" is the whole country, whose sub-districts are the provinces. */
    fun searchArea(keywords: String): Observable<GaoDeAreaBean> {
        val param = TreeMap<String, Any>()
        param["key"] = MiteVia.getMetaData("com.amap.api.v2.apikey")
        param["keywords"] = keywords
        param["subdistrict"] = 1
        return districtApi.getDistricts(param)
    }
}
