/*
 * A selectable condition group: a title, a flow of label chips, and an input field for each
 * selected label that accepts input. bind stores the Description and builds both chips and fields.
 * Each chip click flips the shared Label's isSelected, adds or removes its field, then recomputes
 * the margin and the Description's hasSelect. Each input field writes its text back into its
 * Label. Because of that, getSelectLabels only needs to serialize the selected labels from the
 * same objects.
 */
package com.MIRIVO.sph.business.seller.release.publish.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.iterator

import com.MIRIVO.sph.business.seller.release.publish.bean.Description
import com.MIRIVO.sph.business.seller.release.publish.bean.Label
import com.MIRIVO.sph.databinding.PublishConditionItemLayoutBinding
import com.elravia.base.color.ColorPalette
import com.elravia.base.ui.view.backDrawable
import com.elravia.base.ui.view.clickWithTrigger
import com.elravia.base.ui.view.dpToPxInt
import com.elravia.base.ui.view.gravityCenter
import com.elravia.base.ui.view.marginBottom
import com.elravia.base.ui.view.padding
import com.elravia.base.ui.view.singleLine
import com.elravia.base.ui.view.text
import com.elravia.base.ui.view.textColor
import com.elravia.base.ui.view.textSizeSp
import com.elravia.base.ui.views.createTextView
import com.elravia.sp.R
import com.elravia.base.ext.toJsonString
import com.garrolia.basekit.utils.KeyboardUtils

open class ConditionItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Set only by bind. getSelectLabels checks that it has been initialized, because reading it
     * before bind would throw.
     */
    private lateinit var mDescription: Description
    lateinit var mBinding: PublishConditionItemLayoutBinding
    private var selectListener: SelectListener? = null

    init {
        orientation = VERTICAL
        initBinding()
    }

    /**
     * The tag carries labelId so that the chip click handler can find this field again and remove
     * it. The listener keeps label.inputContent in step with what the user types.
     */
    private fun buildEditView(label: Label) : ConditionEditView {
        val editView = ConditionEditView(context = context)
        editView.bindLabel(label)
        editView.tag = label.labelId
        editView.setOnTextChangeListener(object : ConditionEditView.TextChangeListener {
            override fun onTextChanged2(text: String) {
                label.inputContent = text
            }
        })
        return editView
    }

    private fun addEditViews(labels: List<Label>) {
        // Clears old fields first, so calling bind again does not stack duplicates.
        mBinding.editLayout.removeAllViews()
        labels.forEach {
            // Only labels with both flags set to 1 get a field. For example, isSelected=1 with
            // canInput=0 shows a red chip but no input.
            if (it.isSelected == 1 && it.canInput == 1) {
                mBinding.editLayout.addView(buildEditView(it))
            }
        }
        updateEditLayoutMargin()
        updateHasSelect()
    }

    private fun addLabelViews(description: Description) {
        mBinding.labelFlow.removeAllViews()
        val labels = description.labels
        if (labels.isNullOrEmpty()) return
        labels.forEach { label ->
            val textView = createTextView().apply {
                gravityCenter()
                padding(10)
                text(label.showName)
                // The initial look follows isSelected: red text on the highlighted background when
                // it is 1, grey otherwise. The click handler below applies the same two styles.
                textColor(ColorPalette.parseColor(if (label.isSelected == 1) "#ea3325" else "#666666"))
                textSizeSp(13)
                backDrawable(if (label.isSelected == 1) R.drawable.bg_ffedee_r18 else R.drawable.choose_brand_hot_bg)
                singleLine()
                includeFontPadding = false
            }
            val defaultLayout = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                rightMargin = 10.dpToPxInt()
                topMargin = 10.dpToPxInt()
            }
            // Toggles the label's selection and adds or removes its input field
            textView.clickWithTrigger {
                // The listener is notified before the toggle, so at that moment the label still
                // has its old isSelected value.
                selectListener?.onSelectChanged()
                if (label.isSelected == 1) {
                    label.isSelected = 0
                    // Clearing the text on deselect means that reselecting the label starts with
                    // an empty field.
                    label.inputContent = ""
                    textView.backDrawable(R.drawable.choose_brand_hot_bg)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.c_666666))
                    if (label.canInput == 1) {
                        // Matches the field by its tag against labelId. The keyboard is hidden by
                        // casting the view's context to Activity, so this path requires an
                        // Activity context or the cast throws.
                        mBinding.editLayout.iterator().forEach { child ->
                            if (child.tag == label.labelId) {
                                mBinding.editLayout.removeView(child)
                                mBinding.editLayout.context?.let { editContext ->
                                    KeyboardUtils.hideSoftInput(editContext as Activity)
                                }
                            }
                        }
                    }
                } else {
                    label.isSelected = 1
                    textView.backDrawable(R.drawable.bg_ffedee_r18)
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.c_ea3325))
                    if (label.canInput == 1) {
                        val editView = buildEditView(label)
                        mBinding.editLayout.addView(editView)
                        // The new field takes focus and shows the keyboard, so the user can type
                        // right after selecting the label.
                        editView.focusInput()
                    }
                }

                // Runs after either branch, so the margin and hasSelect always reflect the current
                // fields and selection.
                updateEditLayoutMargin()
                updateHasSelect()
            }
            mBinding.labelFlow.addView(textView, defaultLayout)
        }
    }

    private fun updateHasSelect() {
        // If labels is null, `any` is never reached and the comparison with true yields false.
        this.mDescription.hasSelect =  mDescription.labels?.any { it.isSelected == 1 } == true
    }

    private fun updateEditLayoutMargin() {
        (mBinding.labelFlow.layoutParams as LayoutParams).apply {
            if (mBinding.editLayout.childCount > 0) {
                marginBottom(0)
            } else {
                marginBottom(15)
            }
        }
    }

    /**
     * For example, if two of three labels are selected, this returns a JSON array of those two
     * Label objects, including their inputContent. It returns an empty string when bind has not
     * run or nothing is selected.
     */
    fun getSelectLabels() : String {
        if (!this::mDescription.isInitialized) {
            return ""
        }
        val labels = arrayListOf<Label>()
        mDescription.labels?.forEach { label ->
            if (label.isSelected == 1) {
                labels.add(label)
            }
        }
        return if (labels.isNotEmpty()) {
            labels.toJsonString()
        } else {
            ""
        }
    }

    fun initBinding() {
        mBinding = PublishConditionItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Stores the data first, because addLabelViews, addEditViews and updateHasSelect all read
     * mDescription.
     */
    fun bind(data: Description) : ConditionItemView {
        this.mDescription = data
        mBinding.run {
            titleTv.text = data.title
            titleHintTv.text = data.titleHint
            // Inside mBinding.run, `this` is the binding, so the outer view is named explicitly.
            addLabelViews(this@ConditionItemView.mDescription)
            this@ConditionItemView.mDescription.labels?.let {
                addEditViews(it)
            }
        }
        return this
    }

    interface SelectListener {
        fun onSelectChanged()
    }
}
