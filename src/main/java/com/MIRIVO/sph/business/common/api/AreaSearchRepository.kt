/*
 * Queries the AMap district service for the areas one level below a keyword and returns the
 * service's Observable. The service is built lazily on the first search from copies of the app's
 * shared OkHttp client and Retrofit instance, so their other settings carry over.
 */
package com.MIRIVO.sph.business.common.api

import app.cache.store.CacheHolder
import com.MIRIVO.sph.business.common.bean.GaoDeAreaBean
import com.elravia.base.net.RetrofitClient2
import com.elravia.base.util.MiteVia
import io.reactivex.Observable
import java.util.TreeMap
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Looks up an area's sub-districts (one level down) in the AMap district service. */
class AreaSearchRepository {
    // The AMap answer is a plain bean, not a BaseResponse: the app's Rx client plus Gson's own converter.
    // DistrictApi names the service's full URL; the setting "key_amap_url" (default: that service) says
    // where it is answered.
    private val districtApi: DistrictApi by lazy {
        // A missing or blank setting falls back to the default. toHttpUrl throws
        // IllegalArgumentException for anything that is not an http or https URL, so a bad setting
        // surfaces on the first search.
        val service = (CacheHolder.readString("key_amap_url")?.takeIf { it.isNotBlank() }
                ?: "https://restapi.amap.com").toHttpUrl()
        val client = RetrofitClient2.okHttpClient.newBuilder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder()
                    .scheme(service.scheme).host(service.host).port(service.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        RetrofitClient2.newRetrofit.newBuilder()
                .client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build().create(DistrictApi::class.java)
    }

    /** keywords: an adcode or a name; "100000" is the whole country, whose sub-districts are the provinces. */
    fun searchArea(keywords: String): Observable<GaoDeAreaBean> {
        val param = TreeMap<String, Any>()
        param["key"] = MiteVia.getMetaData("com.amap.api.v2.apikey")
        param["keywords"] = keywords
        // Stops at one level, so each level the picker shows costs one call.
        param["subdistrict"] = 1
        return districtApi.getDistricts(param)
    }
}
