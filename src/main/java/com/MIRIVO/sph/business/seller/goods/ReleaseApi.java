/*
 * Retrofit interface for the seller's goods publishing flow: checking whether the seller may
 * publish, loading a release for editing, computing the sale and to-hand prices, submitting,
 * loading pictures, modifying an order and saving a discount. Reads are GETs whose GetParam
 * becomes query parameters; writes are form-encoded POSTs whose GetParam becomes form fields.
 * Every result comes as an Observable wrapping BaseResponse.
 */
package com.MIRIVO.sph.business.seller.goods;

import com.MIRIVO.sph.business.common.GetParam;
import com.MIRIVO.sph.business.seller.release.edit.bean.GoodsReleaseBean;
import com.MIRIVO.sph.business.seller.release.prosellerauth.SellerAuthBean;
import com.MIRIVO.sph.business.seller.release.publish.bean.ComputePriceBean;
import com.MIRIVO.sph.business.seller.release.publish.bean.ComputeToHandPriceBean;
import com.elravia.base.repository.bean.BaseResponse;
import com.xsbusiness.ship.entity.ShipPicEntity;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ReleaseApi {
    /**
     * The check result is parsed into SellerAuthBean from the query parameters given.
     */
    @GET("/user/publish/check")
    Observable<BaseResponse<SellerAuthBean>> checkPublish(@QueryMap GetParam params_s);

    @GET("/shop/app/goodsReleaseEdit/detail")
    Observable<BaseResponse<GoodsReleaseBean>> getReleaseDetail(@QueryMap GetParam params_s);

    @FormUrlEncoded
    @POST("/shop/app/computeSalePrice")
    Observable<BaseResponse<ComputePriceBean>> computeSalePrice(@FieldMap GetParam params);

    /**
     * 商家计算到手价
     */
    @FormUrlEncoded
    @POST("/order/seller/computeToHandPrice")
    Observable<BaseResponse<ComputeToHandPriceBean>> computeToHandPrice(@FieldMap GetParam params);

    /**
     * The data of the response is untyped Object, so callers can only rely on its code and
     * message.
     */
    @FormUrlEncoded
    @POST("/shop/app/goodsReleaseEdit/submit")
    Observable<BaseResponse<Object>> submitRelease(@FieldMap GetParam params);

    //获取图片列表
    @FormUrlEncoded
    @POST("/shop/app/publish/pictureList")
    Observable<BaseResponse<ShipPicEntity.PicturesBean>> getPictureList(@FieldMap GetParam params);

    /**
     * 商家修改订单
     */
    @FormUrlEncoded
    @POST("/order/seller/modify")
    Observable<BaseResponse<Object>>  modifyOrder(@FieldMap GetParam params);

    /**
     * Like the other writes, this is a form-encoded POST whose data is untyped.
     */
    @FormUrlEncoded
    @POST("/shop/app/onekeydown/savediscount")
    Observable<BaseResponse<Object>> saveDiscount(@FieldMap GetParam params);
}
