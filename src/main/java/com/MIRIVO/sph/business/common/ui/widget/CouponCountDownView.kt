/*
 * Shows coupon content text next to a countdown text, inflating its layout once in init and
 * exposing setters for those texts, their visibility, colours, size and background. Each setter
 * writes straight to the bound views, so it relies on the inflation in init having happened first,
 * which construction guarantees.
 */
package com.MIRIVO.sph.business.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.MIRIVO.sph.databinding.CouponCountDownLayoutBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CouponCountDownView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    lateinit var mBinding: CouponCountDownLayoutBinding

    var timerDispose: Disposable? = null

    var pageDisposables: CompositeDisposable? = null

    val disposables: CompositeDisposable = CompositeDisposable()

    var defaultTipStr: String = "剩余"

    var defaultTipEndStr: String = ""

    var countDownTime:Long? = 0

    init {
        inflateBinding()

    }

    fun inflateBinding() {
        mBinding = CouponCountDownLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

    /**
     * Takes a drawable resource id, not a Drawable, and sets it on the root of the inflated
     * layout.
     */
    fun setBackgroundDrawable(drawable:Int){
        mBinding.root.setBackgroundResource(drawable)
    }

    fun setCountDownTextIsShow(isShow:Boolean){
        // GONE also removes the text from layout, unlike INVISIBLE.
        mBinding.couponCountDownTx.visibility = if (isShow) View.VISIBLE else View.GONE
    }
    fun setCouponContent(content:String?){
        mBinding.couponContentTx.text = content
    }

    fun setCouponContentBg(resId: Int){
        mBinding.couponContentTx.setBackgroundResource(resId)
    }

    fun setCouponContentIsShow(isShow:Boolean){
        mBinding.couponContentTx.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Colours only the countdown text, and the content text keeps its own colour.
     */
    fun setTextColor(color:Int){
        mBinding.couponCountDownTx.setTextColor(color)
    }
    /**
     * Applies the same size in sp to both texts, so 12 gives 12sp on each.
     */
    fun setTextSize(sp: Int){
        mBinding.couponContentTx.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat())
        mBinding.couponCountDownTx.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat())
    }


    private fun setCouponCountDownText(countDownStr:String){
        mBinding.couponCountDownTx.text = countDownStr
    }


    interface CountDownFinishListener
    fun setCountDownFinishListener(listener: CountDownFinishListener){

    }

}
