/*
 * Fetches an order's payment data from the pay service through coroutines. Each method builds a
 * GetParam from the order id, plus the pay options for toPay, and gets a PayApi from
 * RetrofitClient2. It then runs the call inside apiCall, inherited from Repositories, and returns
 * the reply wrapped in BaseResponse. The methods keep no state between calls and may be called in
 * any order.
 */
package com.MIRIVO.sph.business.buy.order

import com.MIRIVO.sph.bean.PayResultInfoBean
import com.MIRIVO.sph.business.buy.bean.CashierBean
import com.MIRIVO.sph.business.buy.order.bean.PayInfoBean
import com.MIRIVO.sph.business.common.GetParam
import com.elravia.base.net.RetrofitClient2
import com.elravia.base.repository.Repositories
import com.elravia.base.repository.bean.BaseResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class OrderRepository : Repositories() {

    /**
     * 收银台详情
     */
    suspend fun getCashierDetail(orderId: String): BaseResponse<CashierBean> {
        val param = GetParam()
                .add("orderId", orderId)
        param.build()
        val payApi = RetrofitClient2.getService(PayApi::class.java)
        return apiCall {
            // Hands this coroutine's continuation to getPayDetail as its last argument and passes
            // back whatever it returns, either a value or the suspension marker, so the caller
            // resumes when the reply arrives.
            suspendCoroutineUninterceptedOrReturn<BaseResponse<CashierBean>> { payApi.getPayDetail(param, it) }
        }
    }

    /**
     * 支付结果
     */
    suspend fun getIsPay(orderId: String): BaseResponse<PayResultInfoBean> {
        val param = GetParam()
                .add("orderId", orderId)
                .build()
        val payApi = RetrofitClient2.getService(PayApi::class.java)
        return apiCall {
            suspendCoroutineUninterceptedOrReturn<BaseResponse<PayResultInfoBean>> { payApi.isPay(param, it) }
        }
    }

    /**
     * 生成支付串
     * @param orderId           订单id
     * @param payWay            支付方式
     * @param preProduct        预售参数
     * @param fqNum             分期参数
     */
    suspend fun toPay(orderId: String, payWay: String, preProduct: String, fqNum: String): BaseResponse<PayInfoBean> {
        // All four values are added as given, in this order, and empty strings are sent as they
        // are.
        val param = GetParam()
            .add("orderId", orderId)
            .add("payWay", payWay)
            .add("preProduct", preProduct)
            .add("fqNum", fqNum)
            .build()
        val payApi = RetrofitClient2.getService(PayApi::class.java)
        return apiCall {
            suspendCoroutineUninterceptedOrReturn<BaseResponse<PayInfoBean>> { payApi.getPayInfo(param, it) }
        }
    }

}
