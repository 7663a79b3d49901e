package com.MIRIVO.sph.business.common.api;

import com.MIRIVO.sph.business.common.bean.GaoDeAreaBean;

import io.reactivex.i_2;

import java.util.TreeMap;

import retrofit2.z.f_2;
import retrofit2.z.s;

public interface DistrictApi {
    /**
     * A full URL, so Retrofit sends this to the AMap host instead of the base URL.
     */
    @f_2("https://restapi.amap.com/v3/config/district")
    i_2<GaoDeAreaBean> getDistricts(@s TreeMap<String, Object> param);
}
