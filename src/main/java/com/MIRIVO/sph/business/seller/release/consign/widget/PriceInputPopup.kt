/*
 * Builds and shows a price-entry panel on a SoftKeyboard, inflating a new
 * ViewConsignInputPriceBinding on each show call. The price field is registered with the keyboard,
 * given a PriceTextWatcher for its placeholder, and filled from an optional default price.
 * setTexts and withHint set up the instance and return it for chaining. withHint must be called
 * before show, while the info dialog reads the title and content only when the price label is
 * tapped.
 */
package com.MIRIVO.sph.business.seller.release.consign.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ship.keyboard.SoftKeyboard
import com.MIRIVO.sph.databinding.ViewConsignInputPriceBinding
import com.elravia.base.ui.view.onClick
import com.elravia.base.ui.view.clickWithTrigger
import com.elravia.base.ui.view.rightImage
import com.elravia.base.ui.view.text
import com.elravia.base.ui.widget.OrderConfirmDialog
import com.elravia.sp.R

/**寄卖价格输入弹框**/
class PriceInputPopup(val activity: AppCompatActivity) {
    private val popup: SoftKeyboard? = SoftKeyboard(activity)
    private var showHint = false
    private var title = ""
    private var content = ""
    fun dismiss() {
        if (isShowing()) popup?.dismiss()
    }

    fun isShowing(): Boolean {
        return popup?.isShowing() ?: false
    }

    fun setTexts(title: String, content: String): PriceInputPopup {
        this.title = title
        this.content = content
        return this
    }

    fun withHint(): PriceInputPopup {
        showHint = true
        return this
    }

    /**
     * @param  priceKeyStr 价格名称，如期望到手价
     */
    fun show(listener: SoftKeyboard.KeyboardListener? = null,
             title: String = "价格",
             priceKeyStr: String = "期望到手价",
             defaultPrice: String? = null) {
        // A second call while the panel is open returns here, so the open panel and its listener
        // stay in place.
        if (isShowing()) return
        val binding = ViewConsignInputPriceBinding.inflate(LayoutInflater.from(activity))
        popup?.setTopContent(binding.root)
        popup?.addEditText(binding.etPriceValue)
        // Each time the field gains focus it is passed to setEditText again, on top of the
        // addEditText registration above.
        binding.etPriceValue.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                popup?.setEditText(binding.etPriceValue)
            }
        }
        binding.etPriceValue.addTextChangedListener(PriceTextWatcher(binding))
        binding.ivClose.onClick {
            dismiss()
        }
        binding.tvPriceKey.text(priceKeyStr)
        binding.tvTitle.text(title)
        defaultPrice?.let { value ->
            binding.etPriceValue.text(value)
            // The cursor goes to the end of the default price, capped at index 7: "88" puts it at
            // 2, and a nine-character value puts it at 7.
            binding.etPriceValue.setSelection(if (value.length < 7) value.length else 7)
        }
        if (showHint) {
            binding.tvPriceKey.rightImage(R.drawable.icon_instructions_gray, 13)
        }
        binding.tvPriceKey.clickWithTrigger {
            // These are the instance fields from setTexts, not the title parameter of show, so
            // setTexts still applies after show; if either is empty, tapping the label does
            // nothing.
            if (this@PriceInputPopup.title.isEmpty() || content.isEmpty()) return@clickWithTrigger
            val fm = activity.supportFragmentManager
            val dialog = OrderConfirmDialog.newInstance()
            dialog.setTitle(this@PriceInputPopup.title)
            dialog.setDescription(content)
            dialog.setDescriptionGravity(Gravity.START)
            dialog.setLeftText("知道了")
            dialog.show(fm, "dialog_order_confirm")
        }
        popup?.setListener(listener)
        popup?.show()
    }
}
