/*
 * toHandPrice is a nullable Long while stockNum stays a String; every field is null until
 * something sets it.
 */
package com.MIRIVO.sph.business.seller.release.edit.bean

import androidx.annotation.Keep

/**
 * The fields GoodsEditActivity collects and GoodsReleaseService.submitGoodsEdit sends.
 */
@Keep
class GoodsEditSubmitBean {
    var goodsId: String? = null
    var toHandPrice: Long? = null
    var sellerBrief: String? = null
    var stockNum: String? = null
    var addressId: String? = null
}
