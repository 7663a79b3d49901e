/*
 * Retrofit call to the AMap district endpoint; the full URL replaces the client's base URL, and
 * the TreeMap keeps query keys sorted.
 */
package com.MIRIVO.sph.business.common.api;

import com.MIRIVO.sph.business.common.bean.GaoDeAreaBean;

import io.reactivex.Observable;

import java.util.TreeMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface DistrictApi {
    @GET("https://restapi.amap.com/v3/config/district")
    Observable<GaoDeAreaBean> getDistricts(@QueryMap TreeMap<String, Object> param);
}
