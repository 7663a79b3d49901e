package com.MIRIVO.sph.business.seller.goods;

import com.MIRIVO.sph.business.common.GetParam;
import com.MIRIVO.sph.business.seller.release.edit.bean.GoodsReleaseBean;
import com.MIRIVO.sph.business.seller.release.prosellerauth.SellerAuthBean;
import com.MIRIVO.sph.business.seller.release.publish.bean.ComputePriceBean;
import com.MIRIVO.sph.business.seller.release.publish.bean.ComputeToHandPriceBean;
import com.elravia.base.repository.bean.BaseResponse;
import com.xsbusiness.ship.entity.ShipPicEntity;

import io.reactivex.i_2;

import retrofit2.z.d_2;
import retrofit2.z.e_2;
import retrofit2.z.f_2;
import retrofit2.z.m;
import retrofit2.z.s;

/**
 * Every call takes all of its parameters as one GetParam and gets back a BaseResponse whose data
 * type is set per endpoint.
 */
public interface ReleaseApi {
    @f_2("/user/publish/check")
    i_2<BaseResponse<SellerAuthBean>> checkPublish(@s GetParam params_s);

    @f_2("/shop/app/goodsReleaseEdit/detail")
    i_2<BaseResponse<GoodsReleaseBean>> getReleaseDetail(@s GetParam params_s);

    /**
     * Sale price and hand price are separate endpoints with separate result beans, so one cannot
     * stand in for the other.
     */
    @e_2
    @m("/shop/app/computeSalePrice")
    i_2<BaseResponse<ComputePriceBean>> computeSalePrice(@d_2 GetParam params);

    /**
     * 商家计算到手价
     */
    @e_2
    @m("/order/seller/computeToHandPrice")
    i_2<BaseResponse<ComputeToHandPriceBean>> computeToHandPrice(@d_2 GetParam params);

    /**
     * Data is typed as Object, so no payload shape is bound here.
     */
    @e_2
    @m("/shop/app/goodsReleaseEdit/submit")
    i_2<BaseResponse<Object>> submitRelease(@d_2 GetParam params);

    //获取图片列表
    @e_2
    @m("/shop/app/publish/pictureList")
    i_2<BaseResponse<ShipPicEntity.PicturesBean>> getPictureList(@d_2 GetParam params);

    /**
     * 商家修改订单
     */
    @e_2
    @m("/order/seller/modify")
    i_2<BaseResponse<Object>>  modifyOrder(@d_2 GetParam params);

    @e_2
    @m("/shop/app/onekeydown/savediscount")
    i_2<BaseResponse<Object>> saveDiscount(@d_2 GetParam params);
}
