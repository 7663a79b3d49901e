package com.MIRIVO.sph.business.buy.order;

import com.MIRIVO.sph.bean.PayResultInfoBean;
import com.MIRIVO.sph.business.buy.bean.CashierBean;
import com.MIRIVO.sph.business.buy.order.bean.PayInfoBean;
import com.MIRIVO.sph.business.common.GetParam;
import com.elravia.base.repository.bean.BaseResponse;

import kotlin.coroutines.Continuation;

import retrofit2.z.d_2;
import retrofit2.z.e_2;
import retrofit2.z.f_2;
import retrofit2.z.m;
import retrofit2.z.s;

/**
 * Each method is a Kotlin suspend function seen from Java, so call it from a coroutine, which
 * supplies the Continuation that receives the response.
 */
public interface PayApi {
    /**
     * 查询支付状态
     */
    @f_2("/shop/appOrder/order/isPay")
    Object isPay(@s GetParam param, Continuation<? super BaseResponse<? extends PayResultInfoBean>> continuation);

    /**
     * 发起支付
     */
    @e_2
    @m("/order/topay")
    Object getPayInfo(@d_2 GetParam param, Continuation<? super BaseResponse<PayInfoBean>> continuation);

    /**
     * 收银台
     */
    @f_2("/shop/appOrder/pay/payDetail")
    Object getPayDetail(@s GetParam param, Continuation<? super BaseResponse<CashierBean>> continuation);
}
