package com.MIRIVO.sph.business.seller.express;

import com.MIRIVO.sph.business.common.GetParam;
import com.elravia.base.repository.bean.BaseResponse;
import com.xsbusiness.sendgoods.entity.ExpreeEntity;
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity;

import io.reactivex.i_2;

import retrofit2.z.d_2;
import retrofit2.z.e_2;
import retrofit2.z.f_2;
import retrofit2.z.m;
import retrofit2.z.s;

/**
 * Each call sends one GetParam and gets a BaseResponse typed for its endpoint.
 */
public interface DeliveryApi {
    /**
     * The data here is the ExpreeEntity itself, while getSendDeliveryState uses a nested bean.
     */
    @e_2
    @m("/delivery/getKdNiaoInfo")
    i_2<BaseResponse<ExpreeEntity>> queryExpress(@d_2 GetParam getParam);



    //发货
    @e_2
    @m("/shop/appOrder/delivery/sendDelivery")
    i_2<BaseResponse<Object>> sendDelivery(@d_2 GetParam getParam);
    //获取发货状态
    @f_2("/shop/appOrder/delivery/getSendDeliveryState")
    i_2<BaseResponse<SendDeliveryStateEntity.SendDeliveryStateBean>> getSendDeliveryState(@s GetParam getParam);

    /**
     * 快递预约
     */
    @e_2
    @m("/shop/appOrder/delivery/addExpressBooking")
    i_2<BaseResponse<Object>> addExpressBooking(@d_2 GetParam params);
}
