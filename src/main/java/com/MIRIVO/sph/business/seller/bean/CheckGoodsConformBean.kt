package com.MIRIVO.sph.business.seller.bean

/**
 * Whether the goods may be released: code and the server's message.
 */
class CheckGoodsConformBean(val code: Int = 0, val msg: String? = null)
