/*
 * Holds the inputs and results of a price computation: sale, purchase and to-hand prices, their
 * bounds and notices, and goods and category identifiers. @Keep stops code shrinking from removing
 * or renaming the class.
 */
package com.MIRIVO.sph.business.seller.release.publish.bean

import androidx.annotation.Keep

@Keep
class ComputePriceBean {
    var toHandPrice: Long? = null
    var purchasePrice: Long? = null
    var salePrice: String = ""
    var saleSceneId: String? = null
    var minToHandPrice: Long? = null
    var maxToHandPrice: Long? = 9999999
    var maxToHandPriceNotice: String? = null
    var goodsId: String? = null
    var cateId: String? = null
    var subCateId: String? = null
    var bizType: String? = null
    var reducePrice: Long? = null
    var reducePriceNotice: String? = null
    var isComputeSuccess: Boolean = true

    /**
     * Assigns fields one by one into a fresh instance. Any field not assigned here keeps its
     * declared default in the copy.
     */
    fun copy(): ComputePriceBean {
        val target = ComputePriceBean()
        target.let {
            it.toHandPrice = this.toHandPrice
            it.purchasePrice = this.purchasePrice
            it.salePrice = this.salePrice
            it.minToHandPrice = this.minToHandPrice
            it.maxToHandPrice = this.maxToHandPrice
            it.maxToHandPriceNotice = this.maxToHandPriceNotice
            it.goodsId = this.goodsId
            it.cateId = this.cateId
            it.subCateId = this.subCateId
            it.bizType = this.bizType
            it.reducePrice = this.reducePrice
            it.reducePriceNotice = this.reducePriceNotice
        }
        return target
    }
}
