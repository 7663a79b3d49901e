/*
 * Builds a configurable confirmation dialog fragment. Callers set the title, images, description
 * text and up to two buttons through setters, and the setters only store values in fields. When
 * the content view is created, those fields are read once to show or hide each view, fill in text,
 * attach click handlers, and register layout listeners that size and load the top and bottom
 * images. All settings must therefore be in place before the view is built. Each button click runs
 * its listener and then dismisses the dialog.
 */
package com.elravia.base.ui.widget

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.elravia.base.R
import com.elravia.base.databinding.DialogConfirmBinding
import com.elravia.base.ext.getColorValue
import com.elravia.base.ui.view.backDrawable
import com.elravia.base.ui.view.clickWithTrigger
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.gravity
import com.elravia.base.ui.view.marginTop
import com.elravia.base.ui.view.text
import com.elravia.base.ui.view.textColor
import com.elravia.base.ui.view.visible
import com.garrolia.basekit.utils.StringUtils2

class OrderConfirmDialog: BaseDialogFragment() {

    companion object {
        fun create(): OrderConfirmDialog {
            return OrderConfirmDialog()
        }

        /**
         * newInstance only delegates to create, and JvmStatic exposes it to Java callers as a
         * static method.
         */
        @JvmStatic
        fun newInstance(): OrderConfirmDialog {
            return create()
        }
    }

    /**
     * Holds an image URL and its width-to-height ratio; the layout listeners divide the view's
     * width by this ratio to get its height.
     */
    class ImageInfo constructor(iconUrl: String, ratio: Double) {
        private val iconUrl = iconUrl
        val ratio: Double = ratio

        val url: String
            get() = iconUrl
    }

    private var title: String? = null
    private var topImage: ImageInfo? = null
    private var description: CharSequence? = null
    private var descriptionRich = false
    private var showClose = false
    private var bottomImage: ImageInfo? = null
    private var subDescription: SpannableStringBuilder? = null
    private var leftText: String? = null
    private var rightText: String? = null
    /**
     * The value -1 means no top icon, and only a positive resource id shows one.
     */
    private var topImageRes = -1
    /**
     * These are the default button colours and backgrounds; createContentView may reset the
     * backgrounds when the other button is absent.
     */
    private var leftTextColor = R.color.c_666666.getColorValue()
    private var rightTextColor = R.color.white.getColorValue()
    private var leftBackground = R.drawable.bg_f2f2f2_23
    private var rightBackground = R.drawable.bg_ea3325_23
    private var descriptionGravity = Gravity.CENTER

    private var leftClickListener: (() -> Unit)? = null
    private var rightClickListener: (() -> Unit)? = null

    fun setImage(imageInfo: ImageInfo?) { topImage = imageInfo }

    fun setBottomImage(imageInfo: ImageInfo?){
        bottomImage = imageInfo
    }

    fun setLeftBackground(res: Int) {
        leftBackground = res
    }

    fun setDescription(text: CharSequence?) {
        description = text
    }

    fun setDescriptionGravity(gravity: Int) {
        descriptionGravity = gravity
    }

    /**
     * 一行文本多种效果
     */
    fun setDescriptionRich(rich: Boolean) {
        descriptionRich = rich
    }

    fun setTopImageRes(res: Int) {
        topImageRes = res
    }

    fun setLeftTextColor(color: Int) { leftTextColor = color }

    fun setLeftText(text: String?) {
        leftText = text
    }

    fun setRightText(text: String?) {
        rightText = text
    }

    fun setShowClose(show: Boolean) {
        showClose = show
    }

    fun setSubDescription(subDescription: SpannableStringBuilder?){
        this.subDescription = subDescription
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setRightClickListener(listener: (() -> Unit)?) {
        rightClickListener = listener
    }

    /**
     * Returns whatever listener is currently stored, which may be null.
     */
    fun getRightClickListener(): (() -> Unit)? {
        return rightClickListener
    }

    /**
     * Set 左按钮
     * @param text 按钮显示的文字
     * @param onClick 点击回调
     */
    fun setLeftButton(text: String?, onClick: () -> Unit) {
        // A null text keeps the earlier label, so only the listener changes; if no label was ever
        // set, the button stays hidden and the listener never runs.
        text?.let { leftText = it }
        leftClickListener = onClick
    }

    /**
     * Set 右按钮
     * @param text 按钮显示的文字
     * @param onClick 点击回调
     */
    fun setRightButton(text: String?, onClick: () -> Unit) {
        text?.let { rightText = it }
        rightClickListener = onClick
    }

    fun setLeftClickListener(listener: (() -> Unit)?) {
        leftClickListener = listener
    }

    fun getLeftClickListener(): (() -> Unit)? {
        return leftClickListener
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogConfirmBinding.inflate(inflater, container, false)
        val root = binding.root

        // The close icon dismisses the dialog without calling either button listener.
        if (showClose) {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivClose.setOnClickListener {
                dismiss()
            }
        } else {
            binding.ivClose.visibility = View.GONE
        }

        //加描边
        binding.tvTitle.paint?.let {
            // This changes the title view's own paint, so the stroke thickens every glyph that
            // view draws.
            it.style = Paint.Style.FILL_AND_STROKE
            it.strokeWidth = 1.5f
        }
        if (!title.isNullOrEmpty()){
            // The !! is needed because a mutable property cannot be smart-cast, and the check
            // above guarantees a non-empty value.
            binding.tvTitle.text(title!!)
            binding.tvTitle.visible()
        } else {
            binding.tvTitle.gone()
        }
        val topVisible = topImageRes > 0
        // The icon is hidden first so it appears only for a positive resource id; when it shows,
        // the title gets a top margin of 12 to clear it.
        binding.ivTop.gone()
        if (topVisible) {
            binding.ivTop.visible()
            binding.ivTop.backDrawable(topImageRes)

            val params = (binding.tvTitle.layoutParams as RelativeLayout.LayoutParams)
            params.marginTop(12)
            binding.tvTitle.layoutParams = params
        }
        if(topImage != null){
            binding.descTopIv.visible()
            // Sizing waits for a layout pass because the view's width is not yet known while the
            // content view is being built.
            binding.descTopIv.viewTreeObserver.addOnGlobalLayoutListener(TopImageLayoutListener(topImage!!, binding))
        }
        if (!description.isNullOrEmpty()) {
            binding.tvDesc.visible()
            if (descriptionRich) {
                // Rich mode passes the plain string to StringUtils2.toRich to build the styled
                // text.
                binding.tvDesc.text = StringUtils2.toRich(description.toString())
            } else {
                // Non-rich text goes through toString, which drops any spans the CharSequence
                // carried.
                binding.tvDesc.text = description.toString()
            }
            binding.tvDesc.gravity(descriptionGravity)
        } else {
            binding.tvDesc.gone()
        }
        if(bottomImage != null){
            binding.descBottomIv.visible()
            binding.descBottomIv.viewTreeObserver.addOnGlobalLayoutListener(BottomImageLayoutListener(bottomImage!!, binding))
        }
        subDescription?.let {
            binding.tvSubDesc.visible()
            binding.tvSubDesc.text = subDescription
            // The description gets a top margin of 15 whenever a sub-description exists, even if
            // the description itself is hidden.
            val params = (binding.tvDesc.layoutParams as RelativeLayout.LayoutParams)
            params.marginTop(15)
            binding.tvDesc.layoutParams = params
        } ?: run {
            binding.tvSubDesc.gone()
        }
        if (leftText != null) {
            binding.tvLeft.visible()
            binding.tvLeft.text(leftText!!)
            // The stored listener runs first and then the dialog dismisses itself; with a null
            // listener, the click only dismisses.
            binding.tvLeft.clickWithTrigger {
                leftClickListener?.invoke()
                dismiss()
            }
        } else {
            // With no left button, the right button falls back to its default background.
            rightBackground = R.drawable.bg_ea3325_23
            binding.tvLeft.gone()
        }
        if (rightText != null) {
            binding.tvRight.visible()
            binding.tvRight.text(rightText!!)
            binding.tvRight.clickWithTrigger {
                rightClickListener?.invoke()
                dismiss()
            }
        } else {
            // With no right button, the left background is reset to its default, overriding
            // setLeftBackground, and the field keeps that value afterwards.
            leftBackground = R.drawable.bg_f2f2f2_23
            binding.tvRight.gone()
        }
        // Colours and backgrounds are applied to both buttons even when one of them is hidden.
        binding.tvLeft.textColor(leftTextColor)
        binding.tvRight.textColor(rightTextColor)
        binding.tvLeft.backDrawable(leftBackground)
        binding.tvRight.backDrawable(rightBackground)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
