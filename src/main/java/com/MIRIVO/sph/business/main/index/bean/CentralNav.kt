/*
 * Models one central navigation entry as Gson reads it. Both image title fields may be null, and
 * the companion holds string code constants.
 */
package com.MIRIVO.sph.business.main.index.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CentralNav(
    @SerializedName("navLink")
    val navLink: String,
    @SerializedName("navType")
    val navType: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("collectionsType")
    val collectionsType: Int,
    @SerializedName("imageTitleSelected")
    val imageTitleSelected: String?, // 选中
    @SerializedName("imageTitleUnSelected")
    val imageTitleUnSelected: String?// 未选中
) {
    /**
     * These codes are Strings, matching the String type of navType rather than the Int type of
     * collectionsType.
     */
    companion object {
        //商品集合
        const val CENTRAL_NAY_GOODS_LIST = "1"

        //喜欢的商品列表
        const val CENTRAL_NAY_LIKE_LIST = "3"
    }
}
