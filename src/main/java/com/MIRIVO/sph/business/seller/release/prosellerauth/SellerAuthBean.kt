/*
 * Its fields are vals initialized to null, so Kotlin code cannot set them and they get values only
 * from a deserializer writing the fields directly. @Keep on both classes keeps those fields from
 * being removed or renamed when the app is shrunk.
 */
package com.MIRIVO.sph.business.seller.release.prosellerauth

import androidx.annotation.Keep

/**
 * Answer of /user/publish/check: the pop-up ProSellerAuth shows before publishing.
 */
@Keep
class SellerAuthBean {
    val contentPopInfo: ContentPopInfo? = null

    @Keep
    class ContentPopInfo {
        val title: String? = null
        val content: String? = null
        val imgUrl: String? = null
        val ratio: String? = null
        val leftBtnTitle: String? = null
        val leftJumpUrl: String? = null
        val buttonTitle: String? = null
        val jumpUrl: String? = null
    }
}
