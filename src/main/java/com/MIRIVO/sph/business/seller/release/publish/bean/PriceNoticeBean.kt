/*
 * Plain mutable holder of notice texts and a market-price icon; every field starts null, so an
 * absent notice stays null rather than empty.
 */
package com.MIRIVO.sph.business.seller.release.publish.bean

import androidx.annotation.Keep

/**
 * The notices a price input shows beside its fields.
 */
@Keep
class PriceNoticeBean {
    var serviceRateNotice: String? = null
    var salePriceNotice: String? = null
    var toHandPriceNotice: String? = null
    var marketPriceNotice: String? = null
    var marketPriceIcon: String? = null
    var marketPriceIconRatio: Double? = null
}
