package com.MIRIVO.sph.business.spseller;

import com.MIRIVO.sph.bean.ClassifyBrandInfoBean;
import com.MIRIVO.sph.business.common.GetParam;
import com.MIRIVO.sph.business.seller.release.publish.bean.Description;
import com.elravia.base.repository.bean.BaseResponse;

import io.reactivex.i_2;

import okhttp3.f0;

import retrofit2.z.f_2;
import retrofit2.z.m;
import retrofit2.z.s;

/**************
 *
 * 商家中心接口服务
 *
 *************/
public interface SellerApiService {

    /**
     * 获取品牌列表
     */
    @f_2("/shop/app/getBrandList")
    i_2<BaseResponse<ClassifyBrandInfoBean>> getBrandList(
            @s GetParam param
    );

    /**
     * 补充商品描述
     */
    @m("/shop/app/additionalDescription")
    i_2<BaseResponse<Description>> addAdditionalDescription(
            @retrofit2.z.a f0 body
    );

}
