/*
 * Coupon record with no SerializedName, so JSON maps by property names; only state can change
 * after creation.
 */
package com.MIRIVO.sph.business.buy.goods.bean

import androidx.annotation.Keep

@Keep
class CouponDetailBean(
    val id: String,
    val money: String,
    val moneyType: String,
    val couponType: Int,
    val desc: String,
    val couponName: String,
    val useRange: String,
    val timeRange: String,
    var state: Int,
    val isBest: Int
)
