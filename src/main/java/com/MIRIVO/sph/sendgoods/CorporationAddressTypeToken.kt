package com.MIRIVO.sph.sendgoods

import com.google.gson.reflect.TypeToken
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity

/**
 * 公司地址信息的 Gson 类型
 */
class CorporationAddressTypeToken :
    TypeToken<SendDeliveryStateEntity.SendDeliveryStateBean.CorporationAddressInfoBean>()
