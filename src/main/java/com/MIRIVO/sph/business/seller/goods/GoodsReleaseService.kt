/*
 * Turns seller-side release and pricing beans into GetParam requests for ReleaseApi and returns
 * the API's Observables unchanged. Each method chains addParam calls, which return a GetParam so
 * they can be chained, then calls build() once and passes the result to one endpoint. Price
 * calculation and price saving are separate: computePrice and computeToHandPrice get results back
 * in the same bean types they take, while submitGoodsPrice and updateGoodsPrice only send values
 * and receive BaseResponse<Any>. The api object is created lazily on first use and is the only
 * state held.
 */
package com.MIRIVO.sph.business.seller.goods

import com.MIRIVO.sph.business.common.GetParam
import com.MIRIVO.sph.business.seller.release.edit.bean.GoodsEditSubmitBean
import com.MIRIVO.sph.business.seller.release.edit.bean.GoodsReleaseBean
import com.MIRIVO.sph.business.seller.release.prosellerauth.SellerAuthBean
import com.MIRIVO.sph.business.seller.release.publish.bean.ComputePriceBean
import com.MIRIVO.sph.business.seller.release.publish.bean.ComputeToHandPriceBean
import com.elravia.base.net.RetrofitClient2
import com.elravia.base.repository.bean.BaseResponse
import com.xsbusiness.ship.entity.ShipPicEntity
import io.reactivex.Observable

class GoodsReleaseService() {

    private val api : ReleaseApi by lazy {
        RetrofitClient2.getRetrofitService(ReleaseApi::class.java)
    }

    fun computePrice(computePriceBean: ComputePriceBean):Observable<BaseResponse<ComputePriceBean>>{
        // Sends the bean's toHandPrice together with category, sub-category, business type, goods
        // and sale-scene ids, and the reply is typed as a ComputePriceBean.
        val param = GetParam()

            .addParam("toHandPrice",computePriceBean.toHandPrice)
            .addParam("cateId",computePriceBean.cateId)
            .addParam("subCateId",computePriceBean.subCateId)
            .addParam("bizType",computePriceBean.bizType)
            .addParam("goodsId",computePriceBean.goodsId)
            .addParam("saleSceneId",computePriceBean.saleSceneId)
            .build()

        return api.computeSalePrice(param)
    }

    fun computeToHandPrice(computePriceBean: ComputeToHandPriceBean):Observable<BaseResponse<ComputeToHandPriceBean>>{
        // Works from the other side of computePrice: starts from an order's salePrice and expects
        // a ComputeToHandPriceBean in reply.
        val param = GetParam()

            .addParam("orderId",computePriceBean.orderId)
            .addParam("salePrice",computePriceBean.salePrice)
            .build()

        return api.computeToHandPrice(param)
    }

    fun  getGoodsRelease(goodsId: String):Observable<BaseResponse<GoodsReleaseBean>>{
        val param = GetParam()
            .addParam("goodsId", goodsId)
            .build()
        return api.getReleaseDetail(param)
    }

    fun getPictures(cateId: String?,subCateId: String?,bizType: String):Observable<BaseResponse<ShipPicEntity.PicturesBean>>{
        // cateId and subCateId may be null and are still handed to addParam, and build() is called
        // on the chained builder in a separate step.
        val getParam = GetParam()
            .addParam("cateId",cateId)
            .addParam("subCateId",subCateId)
            .addParam("bizType",bizType)
        val param = getParam.build()
        return api.getPictureList(param)
    }

    fun updateGoodsPrice(priceBean: ComputeToHandPriceBean):Observable<BaseResponse<Any>>{
        // The bean's salePrice is sent under the key goodsPrice, so renaming either side must keep
        // this mapping.
        val param = GetParam()
            .addParam("goodsPrice",priceBean.salePrice)
            .addParam("orderId",priceBean.orderId)
            .build()
        return api.modifyOrder(param)
    }

    fun getSellerAuth(type:Int):Observable<BaseResponse<SellerAuthBean>>{
        val param = GetParam()
            .addParam("type",type)
            .build()
        return api.checkPublish(param)
    }

    fun submitGoodsPrice(computePriceBean: ComputePriceBean):Observable<BaseResponse<Any>>{
        // Sends toHandPrice and salePrice for one goodsId in a single request, whereas
        // computePrice sends only the to-hand side.
        val param = GetParam()
            .addParam("goodsId",computePriceBean.goodsId)
            .addParam("toHandPrice",computePriceBean.toHandPrice)
            .addParam("salePrice",computePriceBean.salePrice)
            .build()
        return api.saveDiscount(param)
    }

    fun submitGoodsEdit(submitBean: GoodsEditSubmitBean):Observable<BaseResponse<Any>>{
        val param = GetParam()
            .addParam("sellerBrief",submitBean.sellerBrief)
            .addParam("goodsId",submitBean.goodsId)
            .addParam("toHandPrice",submitBean.toHandPrice)
            .addParam("stockNum",submitBean.stockNum)
            .addParam("addressId",submitBean.addressId)
            .build()
        return api.submitRelease(param)
    }
}
