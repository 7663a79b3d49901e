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

import io.reactivex.i_2;

import retrofit2.z.d_2;
import retrofit2.z.e_2;
import retrofit2.z.f_2;
import retrofit2.z.m;
import retrofit2.z.s;

public interface RecallApi {
    @e_2
    @m("/shop/app/goods/vest/toPublish")
    i_2<BaseResponse<ChooseCateBean>> toPublish(@d_2 GetParam getParam);

    /*
     * 校验商品是否符合
     */
    @f_2("/shop/app/checkGoodsConform")
    i_2<BaseResponse<CheckGoodsConformBean>> checkGoodsConform(@s GetParam getParam);

    /*
     * 寄卖说明
     */
    @f_2("/shop/app/consign/queryGoodsDescription")
    i_2<BaseResponse<ConsignDescBean>> queryGoodsDescription(@s GetParam getParam);

    /*
     * 商品详情
     */
    @f_2("/user/goods/detail")
    i_2<BaseResponse<GoodsDetailJEntity.GoodsDetailJBean>> getGoodsDetail(@s GetParam getParam);

    /*
     * 取消物流预约
     */
    @e_2
    @m("/shop/appOrder/delivery/cancelExpressBooking")
    i_2<BaseResponse<Object>> cancelExpressBooking(@d_2 GetParam getParam);

    /*
     * 获取寄件状态
     */
    @e_2
    @m("shop/app/booking/getSendDeliveryState")
    i_2<BaseResponse<SendDeliveryStateEntity.SendDeliveryStateBean>> getSendDeliveryState(@d_2 GetParam getParam);

    /*
     * 获取售卖商品参数
     */
    @f_2("/shop/app/getSellGoodsParms")
    i_2<BaseResponse<GoodsParamsBean>> getSellGoodsParams(@s GetParam getParam);

    //寄卖详情
    @f_2("/shop/app/consign/detail")
    i_2<BaseResponse<ConsignBookingDetailBean>> getConsignDetail(@s GetParam getParam);

    /**
     * 取消寄卖
     */
    @e_2
    @m("shop/app/consign/cancel")
    i_2<BaseResponse<Object>> cancelConsign(@d_2 GetParam getParam);

    @e_2
    @m("/shop/app/consign/price/agree")
    i_2<BaseResponse<Object>> agreeConsignPrice(@d_2 GetParam getParam);

}
