/*
 * Passes caller-built GetParam objects directly to DeliveryApi for delivery state, express lookup,
 * delivery submission and receipt booking, returning each call's Observable as is. Keys and values
 * are entirely up to the caller, since nothing here adds or checks them, and the lazily created
 * api object is the only state held.
 */
package com.MIRIVO.sph.business.seller.express

import com.MIRIVO.sph.business.common.GetParam
import com.elravia.base.net.RetrofitClient2
import com.elravia.base.repository.bean.BaseResponse
import com.xsbusiness.sendgoods.entity.ExpreeEntity
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity
import io.reactivex.Observable

class ExpressService {
    private val api : DeliveryApi by lazy {
        RetrofitClient2.getRetrofitService(DeliveryApi :: class.java)
    }

    fun getDeliveryState(param: GetParam):Observable<BaseResponse<SendDeliveryStateEntity.SendDeliveryStateBean>>{
        return api.getSendDeliveryState(param)
    }

    fun getExpressInfo(param: GetParam):Observable<BaseResponse<ExpreeEntity>>{
        return api.queryExpress(param)
    }

    fun submitDelivery(param: GetParam):Observable<BaseResponse<Any>>{
        return api.sendDelivery(param)
    }

    fun submitReceipt(param: GetParam):Observable<BaseResponse<Any>>{
        return api.addExpressBooking(param)
    }
}
