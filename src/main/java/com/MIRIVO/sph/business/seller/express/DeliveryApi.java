/*
 * Retrofit interface for shipping: querying express tracking, sending a delivery, reading the
 * delivery state and booking a pickup. Each call returns an RxJava Observable of BaseResponse and
 * takes its parameters from a GetParam, sent as form fields for POSTs and as query parameters for
 * the GET.
 */
package com.MIRIVO.sph.business.seller.express;

import com.MIRIVO.sph.business.common.GetParam;
import com.elravia.base.repository.bean.BaseResponse;
import com.xsbusiness.sendgoods.entity.ExpreeEntity;
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DeliveryApi {
    @FormUrlEncoded
    @POST("/delivery/getKdNiaoInfo")
    Observable<BaseResponse<ExpreeEntity>> queryExpress(@FieldMap GetParam getParam);



    //发货
    @FormUrlEncoded
    @POST("/shop/appOrder/delivery/sendDelivery")
    Observable<BaseResponse<Object>> sendDelivery(@FieldMap GetParam getParam);
    //获取发货状态
    @GET("/shop/appOrder/delivery/getSendDeliveryState")
    Observable<BaseResponse<SendDeliveryStateEntity.SendDeliveryStateBean>> getSendDeliveryState(@QueryMap GetParam getParam);

    /**
     * 快递预约
     */
    @FormUrlEncoded
    @POST("/shop/appOrder/delivery/addExpressBooking")
    Observable<BaseResponse<Object>> addExpressBooking(@FieldMap GetParam params);
}
