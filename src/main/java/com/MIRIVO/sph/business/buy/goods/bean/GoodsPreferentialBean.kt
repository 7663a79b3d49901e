/*
 * Bundles offer data for a goods item; isNeedReceiveCoupon is a non-null string, not a Boolean.
 */
package com.MIRIVO.sph.business.buy.goods.bean

import androidx.annotation.Keep

@Keep
class GoodsPreferentialBean(
    //可领用优惠券集合
    val couponList: List<CouponDetailBean>?,
    //可获得权益
    val benefit: BenefitBean?,
    //红包

    val redbag: String?,
    //是否需要领取优惠券
    val isNeedReceiveCoupon: String
) {
}
