/*
 * A row that shows a label's name and an input field prefilled from the label, and reports each
 * edit through a listener. The owner calls bindLabel and then setOnTextChangeListener; once
 * bindLabel has run, typing calls the listener, so the listener must be set by the time the user
 * types.
 */
package com.MIRIVO.sph.business.seller.release.publish.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.MIRIVO.sph.business.seller.release.publish.bean.Label
import com.MIRIVO.sph.databinding.ConditionEditViewBinding
import com.garrolia.basekit.utils.KeyboardUtils

class ConditionEditView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    lateinit var mBinding: ConditionEditViewBinding
    lateinit var mListener: TextChangeListener

    init {
        initBinding()
    }

    fun initBinding() {
        // Inflates the layout and attaches it to this view, so mBinding is ready once the
        // constructor finishes.
        mBinding = ConditionEditViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("SetTextI18n")
    fun bindLabel(label: Label): ConditionEditView {
        mBinding.run {
            editLabelTv.text = "${label.showName} :"
            labelEt.hint = label.inputHint
            // The prefilled text is set before the watcher is added, so it does not trigger the
            // listener. That is why setting the listener after bindLabel still works.
            labelEt.setText(label.inputContent)
            labelEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // mListener is lateinit, so typing before setOnTextChangeListener has been
                    // called throws.
                    mListener.onTextChanged2(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
        return this
    }

    fun focusInput() {
        mBinding.labelEt.requestFocus()
        KeyboardUtils.showSoftInput(mBinding.labelEt)
    }

    fun setOnTextChangeListener(listener: TextChangeListener) {
        this.mListener = listener
    }

    interface TextChangeListener {
        fun onTextChanged2(text: String)
    }
}
