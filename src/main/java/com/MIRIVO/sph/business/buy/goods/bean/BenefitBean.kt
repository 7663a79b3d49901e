package com.MIRIVO.sph.business.buy.goods.bean

import androidx.annotation.Keep

/** The benefit a buyer can get with a goods item; nothing reads its fields. */
@Keep
class BenefitBean
