package com.MIRIVO.sph.business.seller.consign;

import com.MIRIVO.sph.bean.ChooseCateBean;
import com.MIRIVO.sph.business.common.GetParam;
import com.MIRIVO.sph.business.seller.bean.CheckGoodsConformBean;
import com.MIRIVO.sph.business.seller.bean.GoodsParamsBean;
import com.MIRIVO.sph.business.seller.recall.bean.ConsignDescBean;
import com.MIRIVO.sph.business.seller.release.consign.bean.ConsignBookingDetailBean;
import com.elravia.base.repository.bean.BaseResponse;
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity;
import com.xsbusiness.ship.entity.GoodsDetailJEntity;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RecallApi {
    @FormUrlEncoded
    @POST("/shop/app/goods/vest/toPublish")
    Observable<BaseResponse<ChooseCateBean>> toPublish(@FieldMap GetParam getParam);

    /*
     * 校验商品是否符合
     */
    @GET("/shop/app/checkGoodsConform")
    Observable<BaseResponse<CheckGoodsConformBean>> checkGoodsConform(@QueryMap GetParam getParam);

    /*
     * 寄卖说明
     */
    @GET("/shop/app/consign/queryGoodsDescription")
    Observable<BaseResponse<ConsignDescBean>> queryGoodsDescription(@QueryMap GetParam getParam);

    /*
     * 商品详情
     */
    @GET("/user/goods/detail")
    Observable<BaseResponse<GoodsDetailJEntity.GoodsDetailJBean>> getGoodsDetail(@QueryMap GetParam getParam);

    /*
     * 取消物流预约
     */
    @FormUrlEncoded
    @POST("/shop/appOrder/delivery/cancelExpressBooking")
    Observable<BaseResponse<Object>> cancelExpressBooking(@FieldMap GetParam getParam);

    /*
     * 获取寄件状态
     */
    @FormUrlEncoded
    @POST("shop/app/booking/getSendDeliveryState")
    Observable<BaseResponse<SendDeliveryStateEntity.SendDeliveryStateBean>> getSendDeliveryState(@FieldMap GetParam getParam);

    /*
     * 获取售卖商品参数
     */
    @GET("/shop/app/getSellGoodsParms")
    Observable<BaseResponse<GoodsParamsBean>> getSellGoodsParams(@QueryMap GetParam getParam);

    //寄卖详情
    @GET("/shop/app/consign/detail")
    Observable<BaseResponse<ConsignBookingDetailBean>> getConsignDetail(@QueryMap GetParam getParam);

    /**
     * 取消寄卖
     */
    @FormUrlEncoded
    @POST("shop/app/consign/cancel")
    Observable<BaseResponse<Object>> cancelConsign(@FieldMap GetParam getParam);

    @FormUrlEncoded
    @POST("/shop/app/consign/price/agree")
    Observable<BaseResponse<Object>> agreeConsignPrice(@FieldMap GetParam getParam);

}
