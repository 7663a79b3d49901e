/*
 * One page of goods read by Gson: an optional ScGoodsData, an optional list of GoodsItemBean, and
 * totalPage as an integer.
 */
package com.MIRIVO.sph.business.buy.goods.bean

import androidx.annotation.Keep

import com.MIRIVO.sph.bean.ScGoodsData
import com.google.gson.annotations.SerializedName

@Keep
class LookedGoodsListBean(
    @SerializedName("testInRecomend")
    val testInRecomend: ScGoodsData?,
    @SerializedName("goodsList")
    val goodsList: List<GoodsItemBean>?,
    @SerializedName("totalPage")
    val totalPage: Int
)
