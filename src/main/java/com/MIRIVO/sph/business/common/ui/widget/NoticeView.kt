/*
 * Notice bar that inflates its layout in init, hides itself when the close icon is tapped, and
 * lets callers set its title.
 */
package com.MIRIVO.sph.business.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.MIRIVO.sph.databinding.OpenNotificationLayoutBinding

open class NoticeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0):LinearLayout(context,attributeSet,defStyleAttr){
    lateinit var mBinding: OpenNotificationLayoutBinding

    init {
        inflateBinding()
    }

    open fun inflateBinding(){
        mBinding = OpenNotificationLayoutBinding.inflate(LayoutInflater.from(context),this,true)
        // Hides the whole view, not just the icon, and nothing here shows it again.
        mBinding.closeIv.setOnClickListener { visibility = View.GONE }
    }

    /**
     * Returns this for chaining.
     */
    fun setTitle(text:String):NoticeView{
        mBinding.titleTv.text = text
        return this
    }
}
