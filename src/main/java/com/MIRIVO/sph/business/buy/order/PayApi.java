/*
 * Retrofit declarations for the order payment endpoints: checking whether an order is paid,
 * starting a payment to get its pay info, and loading the cashier details. isPay and getPayDetail
 * send the GetParam map as the query string, while getPayInfo sends it as a form-encoded POST
 * body. The trailing Continuation parameter on each method is how a Kotlin suspend function looks
 * from Java.
 */
package com.MIRIVO.sph.business.buy.order;

import com.MIRIVO.sph.bean.PayResultInfoBean;
import com.MIRIVO.sph.business.buy.bean.CashierBean;
import com.MIRIVO.sph.business.buy.order.bean.PayInfoBean;
import com.MIRIVO.sph.business.common.GetParam;
import com.elravia.base.repository.bean.BaseResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PayApi {
    /**
     * 查询支付状态
     */
    @GET("/shop/appOrder/order/isPay")
    Object isPay(@QueryMap GetParam param, Continuation<? super BaseResponse<? extends PayResultInfoBean>> continuation);

    /**
     * 发起支付
     */
    @FormUrlEncoded
    @POST("/order/topay")
    Object getPayInfo(@FieldMap GetParam param, Continuation<? super BaseResponse<PayInfoBean>> continuation);

    /**
     * 收银台
     */
    @GET("/shop/appOrder/pay/payDetail")
    Object getPayDetail(@QueryMap GetParam param, Continuation<? super BaseResponse<CashierBean>> continuation);
}
