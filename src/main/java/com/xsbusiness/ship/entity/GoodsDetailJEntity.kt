/*
 * Read-only value classes. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor for each class.
 */
package com.xsbusiness.ship.entity

/**
 * An existing goods item's detail, read back to fill a consignment release.
 */
class GoodsDetailJEntity {
    class GoodsDetailJBean(
        val category: Category? = null,
        val brand: Brand? = null,
        val mainPic: MainPic? = null,
        val describe: String? = null,
        val size: String? = null,
        val sizeId: String? = null,
        val seriesId: String? = null,
        val seriesName: String? = null,
        val goodsYear: String? = null,
        val furtherInfo: FurtherInfoBean? = null
    )

    /**
     * Ids default to 0 when absent.
     */
    class Category(val pid: Long = 0, val cateId: Long = 0, val name: String? = null)

    class Brand(val brandId: Long = 0, val chName: String? = null, val name: String? = null)

    /**
     * picUrl alone is a var, so it can be replaced after the detail is read.
     */
    class MainPic(var picUrl: String? = null)
}
