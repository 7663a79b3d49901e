/*
 * Wraps consignment, delivery-state, goods-check and publishing requests of RecallApi behind typed
 * methods. Each method builds a fresh GetParam, adds its arguments under fixed keys, calls build()
 * and hands the result straight to one RecallApi call, returning that call's Observable untouched.
 * The only shared state is the lazily created api object, so calls can be made in any order and
 * nothing is cached between them. Callers subscribe to the returned Observable and unwrap the
 * BaseResponse themselves.
 */
package com.MIRIVO.sph.business.seller.consign

import com.MIRIVO.sph.bean.ChooseCateBean
import com.MIRIVO.sph.business.common.GetParam
import com.MIRIVO.sph.business.seller.bean.CheckGoodsConformBean
import com.MIRIVO.sph.business.seller.bean.GoodsParamsBean
import com.MIRIVO.sph.business.seller.recall.bean.ConsignDescBean
import com.MIRIVO.sph.business.seller.release.consign.bean.ConsignBookingDetailBean
import com.elravia.base.net.RetrofitClient2
import com.elravia.base.repository.bean.BaseResponse
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity
import com.xsbusiness.ship.entity.GoodsDetailJEntity
import io.reactivex.Observable

class ConsignService {

    /**
     * Created through RetrofitClient2 on first access and then reused by every method of this
     * instance; each new ConsignService gets its own lazy holder.
     */
    private val api : RecallApi by lazy {
        RetrofitClient2.getRetrofitService(RecallApi::class.java)
    }


    fun cancelBooking(bookingId: String):Observable<BaseResponse<Any>>{
        // The booking is identified only by bookingId, and the reply is an untyped
        // BaseResponse<Any>.
        val getParam = GetParam()
        getParam.add("bookingId",bookingId)
        val param = getParam.build()
        return api.cancelConsign(param)
    }

    fun submitHandover(barCode:String,state:Int,toHandPrice:String):Observable<BaseResponse<Any>>{
        // state is sent as an Int next to the barcode, and the price goes out as the caller's
        // string with no parsing or checks here.
        val getParam = GetParam()
        getParam.add("barcode",barCode)
        getParam.add("state",state)
        getParam.add("toHandPrice",toHandPrice)
        val param = getParam.build()
        return api.agreeConsignPrice(param)
    }

    fun queryBizStatus(bizId:String, type:String):Observable<BaseResponse<Any>>{
        val getParam = GetParam()
        getParam.add("bizId",bizId)
        getParam.add("type",type)
        val param = getParam.build()
        return api.cancelExpressBooking(param)

    }

    fun getDeliveryState(bookingId: String):Observable<BaseResponse<SendDeliveryStateEntity.SendDeliveryStateBean>>{
        val getParam = GetParam()
        getParam.add("bookingId",bookingId)
        val param = getParam.build()
        return api.getSendDeliveryState(param)
    }

    fun getGoodsConformCheck(cateId:String,subCateId:String?,brandId:String,usageStateId:String?,bizType:String):Observable<BaseResponse<CheckGoodsConformBean>>{
        // Unlike the methods above it uses addParam rather than add, and subCateId and
        // usageStateId are passed even when null, so how a null is sent depends on GetParam.
        val getParam = GetParam()
        getParam.addParam("cateId",cateId)
        getParam.addParam("subCateId",subCateId)
        getParam.addParam("brandId",brandId)
        getParam.addParam("usageStateId",usageStateId)
        getParam.addParam("bizType",bizType)
        val param = getParam.build()
        return  api.checkGoodsConform(param)
    }

    fun getConsignDetail(bookingId:String,checkUpId:String):Observable<BaseResponse<ConsignBookingDetailBean>>{
        val getParam = GetParam()
        getParam.add("bookingId", bookingId)
        getParam.add("checkUpId",checkUpId)
        val param = getParam.build()
        return api.getConsignDetail(param)
    }

    fun getGoodsDetail(goodsId:String,goodsPubType:Int):Observable<BaseResponse<GoodsDetailJEntity.GoodsDetailJBean>>{
        val getParam = GetParam()
        // goodsPubType goes in as an Int through the same addParam call that takes the string
        // goodsId.
        getParam.addParam("goodsId",goodsId)
        getParam.addParam("goodsPubType",goodsPubType)
        val param = getParam.build()
        return api.getGoodsDetail(param)
    }

    fun getGoodsParams(cateId:String,subCateId:String?,brandId:String?,bizType: String):Observable<BaseResponse<GoodsParamsBean>>{
        val getParam = GetParam()
        getParam.addParam("cateId",cateId)
        getParam.addParam("subCateId",subCateId)
        getParam.addParam("brandId",brandId)
        getParam.addParam("bizType",bizType)
        val param = getParam.build()
        return api.getSellGoodsParams(param)
    }

    fun getConsignDesc():Observable<BaseResponse<ConsignDescBean>>{
        // build() is called on an empty GetParam, so no parameters are added by this method.
        val getParam = GetParam().build()
        return api.queryGoodsDescription(getParam)
    }

    fun getChooseCates():Observable<BaseResponse<ChooseCateBean>>{
        val getParam = GetParam().build()
        return api.toPublish(getParam)
    }
}
