/*
 * Every field except furtherInfo is a nullable String, so the form can be filled in any order and
 * carried between pages as one Serializable extra. A non-null furtherInfo must itself be
 * Serializable, or writing the form to an extra fails with NotSerializableException.
 */
package com.MIRIVO.sph.business.seller.release.consign.bean

import com.xsbusiness.ship.entity.FurtherInfoBean
import java.io.Serializable

/** The consign release form, filled on the goods page and sent from the submit page. */
class ConsignReleaseBean : Serializable {
    var cateId: String? = null
    var subCateId: String? = null
    var subCateName: String? = null
    var brandId: String? = null
    var brandName: String? = null
    var remark: String? = null
    var goodsSizeName: String? = null
    var goodsSizeId: String? = null
    var goodsSizeFlag: String? = null
    var seriesId: String? = null
    var goodsYear: String? = null
    var furtherInfo: FurtherInfoBean? = null
    var orderId: String? = null
    var usageStateId: String? = null
    var openWatchLicense: String? = null
    var imageUrlList: String? = null
    var toHandPrice: String? = null
    var sellerGoodsCode: String? = null
    var goodsId: String? = null
    var expiryTreatment: String? = null
    var addressId: String? = null
}
