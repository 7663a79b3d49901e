/*
 * Shows a confirm dialog whose content comes from public fields set after create() and before
 * showing. createContentView reads those fields once, while it builds the view, so later changes
 * have no effect. A null text hides its view. A button is shown only when its text is set. A click
 * runs that button's action and then dismisses the dialog.
 */
package com.MIRIVO.sph.pay.confirm

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.elravia.base.ui.view.backDrawable
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.text
import com.elravia.base.ui.view.visible
import com.elravia.base.ui.widget.BaseDialogFragment
import com.elravia.sp.R

class PayConfirmDialog : BaseDialogFragment() {

    companion object Factory {
        fun create(): PayConfirmDialog {
            return PayConfirmDialog()
        }
    }

    var title: String? = null
    var subDesc: String? = null
    var subSmallDesc: SpannableStringBuilder? = null
    var leftText: String? = null
    var rightText: String? = null
    var leftAction: (() -> Unit)? = null
    var rightAction: (() -> Unit)? = null
    /**
     * -1 means no icon; only a positive resource id shows the top image.
     */
    var topIconRes = -1
    /**
     * Both backgrounds are applied even to a button that ends up hidden.
     */
    var leftBgRes = R.drawable.round_bottom_left_f8f8f8_bg
    var rightBgRes = R.drawable.round_bottom_right_fb5f5c_bg


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_order_confirm, container, false)
        val ivTop = view.findViewById<AppCompatImageView>(R.id.iv_top)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
        val tvSubDesc = view.findViewById<AppCompatTextView>(R.id.tv_sub_desc)
        val tvSubSmallDesc = view.findViewById<AppCompatTextView>(R.id.tv_sub_small_desc)
        val btnLeft = view.findViewById<AppCompatButton>(R.id.btn_left)
        val btnRight = view.findViewById<AppCompatButton>(R.id.btn_right)
        title?.let {
            tvTitle.text(it)
            tvTitle.visible()
        } ?: run {
            tvTitle.gone()
        }
        // Hidden first so the image stays hidden unless topIconRes is above zero.
        ivTop.gone()
        if (topIconRes > 0) {
            ivTop.visible()
            ivTop.backDrawable(topIconRes)
        }
        subDesc?.let {
            tvSubDesc.visible()
            tvSubDesc.text(it)
        } ?: run {
            tvSubDesc.gone()
        }
        subSmallDesc?.let {
            tvSubSmallDesc.visible()
            // Set through the text property so the SpannableStringBuilder, with its spans, is used
            // as given.
            tvSubSmallDesc.text = it
        } ?: run {
            tvSubSmallDesc.gone()
        }
        // Backgrounds are set before visibility, so a caller can swap leftBgRes or rightBgRes
        // without touching the text logic.
        btnLeft.backDrawable(leftBgRes)
        btnRight.backDrawable(rightBgRes)
        leftText?.let {
            btnLeft.visible()
            btnLeft.text(it)
            // The action runs before dismiss; a null action still closes the dialog.
            btnLeft.setOnClickListener {
                leftAction?.invoke()
                dismiss()
            }
        } ?: run {
            btnLeft.gone()
        }
        rightText?.let {
            btnRight.visible()
            btnRight.text(it)
            btnRight.setOnClickListener {
                rightAction?.invoke()
                dismiss()
            }
        } ?: run {
            btnRight.gone()
        }
        return view
    }
}
