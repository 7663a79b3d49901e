/*
 * Groups coupon lists read from JSON; any list missing from the data is null.
 */
package com.MIRIVO.sph.business.buy.goods.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CouponListBean(
    @SerializedName("allList")
    val allList: List<CouponBean>?,
    @SerializedName("antCreditPayList")
    val antCreditPayList: List<String>?,
    @SerializedName("benefits")
    val benefits: List<String>?
)
