/*
 * The show flags are ints that default to 0. goodsYear is null when no year range is given, and
 * its years then default to 0.
 */
package com.MIRIVO.sph.business.seller.bean

/**
 * Which release parameters a category shows (series, size, further info) and its year range.
 */
class GoodsParamsBean(
    val showSeries: Int = 0,
    val showSize: Int = 0,
    val showFurther: Int = 0,
    val furtherRequired: Int = 0,
    val goodsYear: GoodsYear? = null
) {
    class GoodsYear(val startYear: Int = 0, val endYear: Int = 0, val jumpUrl: String? = null)
}
