/*
 * Inflates a goods-parameter row layout into this linear layout and sets the hints of its two
 * value fields from an XML boolean attribute, which picks between two hint sets; construction
 * alone does all the work.
 */
package com.MIRIVO.sph.business.seller.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.MIRIVO.sph.R
import com.MIRIVO.sph.databinding.SellerBagGoodsParmsLayoutBinding

class BagGoodsParamsView @JvmOverloads constructor(
    context: Context, val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Defaults to true and is set before the init block runs, because Kotlin runs property
     * initializers and init blocks in declaration order; the styled attribute may then overwrite
     * it.
     */
    var mIsSelfGoodsParams = true
    lateinit var mBinding: SellerBagGoodsParmsLayoutBinding

    fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        mBinding = SellerBagGoodsParmsLayoutBinding.inflate(layoutInflater, this, true)
        attributeSet?.apply {
            val typedArray = context.obtainStyledAttributes(this, R.styleable.BagGoodsParamsView)
            // Reads index 0 of the BagGoodsParamsView styleable array, so a missing attribute or a
            // null attributeSet leaves the value true.
            mIsSelfGoodsParams = typedArray.getBoolean(0, true)
            typedArray.recycle()
        }
        updateHints()

    }

    init {
        initView()
    }

    private fun updateHints() {
        if (mIsSelfGoodsParams) {
            mBinding.seriesValuesTv.hint = "智能推荐，曝光+20%"
            mBinding.furtherValuesTv.hint = "匹配智能推荐，曝光+200%"
        } else {
            mBinding.seriesValuesTv.hint = "智能推荐，曝光+20%"
            mBinding.furtherValuesTv.hint = ""
        }

    }

}
