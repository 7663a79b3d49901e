/*
 * Displays one historical price entry as a time and price pair. The layout is inflated into the
 * view when it is constructed, and bindPriceItem fills both text views later.
 */
package com.MIRIVO.sph.business.seller.release.edit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.MIRIVO.sph.business.seller.release.edit.bean.GoodsReleaseBean
import com.MIRIVO.sph.databinding.HistoryPriceItemLayoutBinding

class HistoryPriceItemView constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {

    var mBinding: HistoryPriceItemLayoutBinding

    init {
        // The inflated layout is attached straight into this LinearLayout, so the constructed view
        // already has its content.
        mBinding = HistoryPriceItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindPriceItem(priceItem: GoodsReleaseBean.HistoryPriceBean): HistoryPriceItemView = apply {
        mBinding.timeTv.text = priceItem.createTime
        // The price is shown through toString, with no formatting or currency symbol added.
        mBinding.priceTv.text = priceItem.price.toString()
    }
}
