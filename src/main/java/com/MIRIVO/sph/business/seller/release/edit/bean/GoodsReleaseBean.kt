/*
 * Holds one item's release detail as returned by `getGoodsRelease`, with nested types for price
 * history, a corner label, detail rows and notice texts. The edit view model copies its prices and
 * notices into the submission and helper beans. `@Keep` stops code shrinking from removing or
 * renaming these classes and fields.
 */
package com.MIRIVO.sph.business.seller.release.edit.bean

import androidx.annotation.Keep
import com.MIRIVO.sph.bean.AddressInfoBean
import java.util.ArrayList

@Keep
class GoodsReleaseBean {

    var goodsId = 0

    var cateId = 0

    var subCateId = 0

    var stockNum = 0

    var sellerBrief: String? = null

    var gallerys: ArrayList<String>? = null

    var historyPrice: List<HistoryPriceBean>? = null

    var salePrice: String? = null

    /**
     * A string, unlike the Long price fields; the view model converts it with `asLong`.
     */
    var toHandPrice: String? = null

    var address: AddressInfoBean? = null

    var usage: String = ""

    var upRightCorner: UpRightCornerBean? = null

    var goodsDetail: List<GoodsDetailBean>? = null

    /**
     * A null or 0 value makes the view model fall back to `firstPrice` as the maximum to-hand
     * price.
     */
    var reShelfPrice: Long? = null

    var firstPrice: Long? = null

    // 最低到手价
    var minToHandPrice: Long? = null

    /**
     * When `bizType` is 5, a to-hand price below this requires review; null skips that check
     * entirely.
     */
    var minReviewToHandPrice: Long? = null

    var reducePrice: Long? = null

    var goodsNotice: GoodsNotice? = null

    @Keep
    class HistoryPriceBean {
        var price = 0

        var createTime: String? = null
    }

    @Keep
    class UpRightCornerBean {
        var content: String? = null
        var explain: String? = null
    }

    @Keep
    class GoodsDetailBean {
        var label: String? = null
        var value: String? = null
    }

    @Keep
    class GoodsNotice {
        var reducePriceNotice: String? = null
        var reShelfPriceNotice: String? = null
        var firstPriceNotice: String? = null
        /**
         * When non-blank, it replaces `firstPriceNotice` as the maximum-price notice.
         */
        var reShelfPriceErrorNotice: String? = null
        var minToHandPriceNotice: String? = null
        /**
         * Posted to `noticeMessage` when an edit is refused for needing review.
         */
        var needReviewNotice: String? = null
        var serviceRateNotice: String? = null
        var salePriceNotice: String? = null
        var toHandPriceNotice: String? = null
        var sellerBriefNotice: String? = null
    }
}
