package com.MIRIVO.sph.business.spseller;

import com.MIRIVO.sph.bean.ClassifyBrandInfoBean;
import com.MIRIVO.sph.business.common.GetParam;
import com.MIRIVO.sph.business.seller.release.publish.bean.Description;
import com.elravia.base.repository.bean.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**************
 *
 * 商家中心接口服务
 *
 *************/
public interface SellerApiService {

    /**
     * 获取品牌列表
     */
    @GET("/shop/app/getBrandList")
    Observable<BaseResponse<ClassifyBrandInfoBean>> getBrandList(
            @QueryMap GetParam param
    );

    /**
     * 补充商品描述
     */
    @POST("/shop/app/additionalDescription")
    Observable<BaseResponse<Description>> addAdditionalDescription(
            @Body RequestBody body
    );

}
