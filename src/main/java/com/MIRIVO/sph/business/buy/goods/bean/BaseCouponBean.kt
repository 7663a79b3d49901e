package com.MIRIVO.sph.business.buy.goods.bean

import androidx.annotation.Keep

/** Base of the coupon beans. */
@Keep
open class BaseCouponBean
