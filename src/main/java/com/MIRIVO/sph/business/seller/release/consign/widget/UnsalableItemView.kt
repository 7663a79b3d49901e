/*
 * Renders one selectable option row and inflates its layout into itself when constructed. bindData
 * must run before any click or selection call, because the data and listener are lateinit and
 * unset until then. Selection lives on the bound OptionBean: tapping an unselected row marks it
 * selected, redraws the icon and notifies the listener. Tapping a selected row does nothing, so a
 * row is cleared only through setSelect(false).
 */
package com.MIRIVO.sph.business.seller.release.consign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.MIRIVO.sph.business.seller.release.consign.bean.GlovesInfoBean
import com.MIRIVO.sph.databinding.UnsalableItemLayoutBinding
import com.elravia.base.ui.view.onClick
import com.elravia.sp.R

class UnsalableItemView(context: Context,
                        attributeSet: AttributeSet? = null,
                        defStyleAttr: Int = 0)
    : LinearLayout(context, attributeSet, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    interface OnItemSelectListener {
        fun onSelect(bean: GlovesInfoBean.GlovesPolicyBean.OptionBean)
    }

    /**
     * This runs before the lateinit declarations below, which works because they have no
     * initializer; mBinding is assigned here.
     */
    init {
        inflateBinding()
        setupClickListener()
    }

    lateinit var mBinding: UnsalableItemLayoutBinding
    lateinit var mData: GlovesInfoBean.GlovesPolicyBean.OptionBean
    lateinit var mListener: OnItemSelectListener

    private fun setupClickListener() {
        this.onClick {
            if (!mData.isSelected) {
                setSelect(true)
                mListener.onSelect(mData)
            }
        }
    }

    private fun inflateBinding() {
        mBinding = UnsalableItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun hideSplitLine() {
        mBinding.splitLine.visibility = View.GONE
    }

    fun bindData(data: GlovesInfoBean.GlovesPolicyBean.OptionBean, listener: OnItemSelectListener) {
        mData = data
        mListener = listener
        mBinding.titleTv.text = data.title
        mBinding.contentTv.text = data.content
    }

    /**
     * Writes the flag into the bean as well as swapping the icon, so the choice stays in the data
     * if the row is bound again.
     */
    fun setSelect(select: Boolean) {
        if (select) {
            mData.isSelected = true
            mBinding.selectedIv.setBackgroundResource(R.drawable.icon_select)
        } else {
            mData.isSelected = false
            mBinding.selectedIv.setBackgroundResource(R.drawable.icon_unselect)
        }
    }

    /** Redraws the icon from the bound bean's selection. */
    fun updateSelectState() {
        setSelect(mData.isSelected)
    }
}
