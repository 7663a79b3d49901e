package com.MIRIVO.sph.business.seller.recall.bean

/**
 * The consignment notes: the to-hand price notice and whether a watch licence is asked for.
 */
class ConsignDescBean(val toHandPriceNotice: String? = null, val openWatchLicense: String? = null)
