/*
 * Inflates a hint layout into itself and shows an optional hint string taken from the
 * BottomHintView XML attributes, which setHint can replace later.
 */
package com.MIRIVO.sph.business.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.MIRIVO.sph.R
import com.MIRIVO.sph.databinding.BottomHintViewBinding

open class BottomHintView @JvmOverloads constructor(
    context: Context,
    val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    lateinit var mBinding: BottomHintViewBinding

    init {
        inflateBinding()
    }

    /**
     * Called from init, so an override runs before the subclass's own properties are initialised.
     */
    open fun inflateBinding(){
        mBinding = BottomHintViewBinding.inflate(LayoutInflater.from(context),this,true)
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.BottomHintView)
            typedArray.getString(0)?.let {
                this.setHint(it)
            }
            // Returns the TypedArray to the pool after reading.
            typedArray.recycle()
        }
    }

    fun setHint(text:String){
        mBinding.hintTv.text = text
    }

}
