/*
 * Immutable Kotlin classes whose parameters all have defaults, so each class gets a no-argument
 * constructor and absent fields keep those defaults. Address, Goods, Button, Logistics and
 * BottomNotice are top-level classes of this package, not nested ones.
 */
package com.MIRIVO.sph.business.seller.release.consign.bean

/**
 * One consignment booking: its state, goods, addresses, logistics and the buttons it offers.
 */
class ConsignBookingDetailBean(
    val state: Int = 0,
    val stateName: String? = null,
    val stateNotice: String? = null,
    val returnCase: String? = null,
    val returnTip: String? = null,
    val returnAddress: Address? = null,
    val platformAddress: Address? = null,
    val bookingNo: String? = null,
    val createTime: String? = null,
    val goodsList: List<Goods?>? = null,
    val button: List<Button>? = null,
    val logistics: Logistics? = null,
    val bottomNotice: BottomNotice? = null
)

/**
 * Used twice above, for the return address and for the platform address.
 */
class Address(val recName: String? = null, val phone: String? = null, val address: String? = null, val tip: String? = null)

/**
 * The check prices are ints that default to 0, while suggestToHandPrice is nullable, so a missing
 * suggestion reads as null rather than 0.
 */
class Goods(
    val goodsId: String? = null,
    val goodsThumb: String? = null,
    val title: String? = null,
    val sellerGoodsCode: String? = null,
    val goodsCode: String? = null,
    val toHandPrice: String? = null,
    val minCheckPrice: Int = 0,
    val maxCheckPrice: Int = 0,
    val suggestToHandPrice: Int? = null,
    val toHandPriceTip: String? = null
)

/**
 * isShowBg and disable are int flags that default to 0.
 */
class Button(
    val code: Int = 0,
    val jumpUrl: String? = null,
    val name: String? = null,
    val prompt: String? = null,
    val isShowBg: Int = 0,
    val disable: Int = 0
)

class Logistics(val content: String? = null, val time: String? = null, val jumpUrl: String? = null)

class BottomNotice(val content: String? = null, val jumpUrl: String? = null)
