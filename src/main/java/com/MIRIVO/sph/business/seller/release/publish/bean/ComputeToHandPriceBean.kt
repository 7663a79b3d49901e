/*
 * Plain mutable holder; every field starts null except the success flag, which starts true.
 */
package com.MIRIVO.sph.business.seller.release.publish.bean

import androidx.annotation.Keep

/**
 * An order's sale price and the hand price the server computes from it.
 */
@Keep
class ComputeToHandPriceBean {
    var orderId: String? = null
    var salePrice: String? = null
    var toHandPrice: String? = null
    var isComputeSuccess: Boolean = true
}
