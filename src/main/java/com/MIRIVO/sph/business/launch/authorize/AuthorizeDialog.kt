/*
 * Shows the launch authorization dialog: a description with two tappable agreement links, plus
 * submit and cancel buttons, all reported to one AuthorizeListener. Callers create it with
 * newInstance, attach the listener through the chainable setListener, then show it. The dialog
 * dismisses itself only on submit and leaves cancel, back and link taps to the listener.
 */
package com.MIRIVO.sph.business.launch.authorize

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import com.elravia.base.ext.SpanBuilder
import com.garrolia.basekit.utils.getColor
import com.elravia.base.ui.widget.BaseDialogFragment
import com.elravia.sp.R

class AuthorizeDialog : BaseDialogFragment() {

    /**
     * This is null until setListener is called, and every callback is skipped while it is null.
     */
    private var listener: AuthorizeListener? = null

    override fun createContentView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        val view = inflater.inflate(R.layout.dialog_splash_authorize, container, false)
        val tvAuthorizeDesc = view.findViewById<AppCompatTextView>(R.id.tv_authorize_desc)

        val builder = SpanBuilder()
            .appendText(getString(R.string.splash_authorize_desc))
            .appendSpan(getString(R.string.user_register_agreement), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Type "1" marks the user agreement link, and the second span sends "2" for
                    // the privacy agreement.
                    listener?.onAgreementClick("https://static.shop.example/activity/note/31.html", "1")
                }

                // Draws the link text red and underlined, and the second span repeats the same
                // styling.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.c_ea3325)
                    ds.isUnderlineText = true
                }
            })
            .appendText("及")
            .appendSpan(getString(R.string.user_secrets_agreements), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.onAgreementClick("https://static.shop.example/activity/note/30.html", "2")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.c_ea3325)
                    ds.isUnderlineText = true
                }
            })
            .appendText(getString(R.string.know_use_permission_condition))
        tvAuthorizeDesc.text = builder
        // Without LinkMovementMethod the spans would render, but taps on them would not reach
        // onClick.
        tvAuthorizeDesc.movementMethod = LinkMovementMethod.getInstance()

        val btnSubmit = view.findViewById<Button>(R.id.btn_submit)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)

        // Submit is the only action that dismisses the dialog itself, and the listener is notified
        // afterwards.
        btnSubmit.setOnClickListener {
            dismiss()
            listener?.onSubmit()
        }
        // Cancel leaves the dialog open, so closing it is up to the listener.
        btnCancel.setOnClickListener {
            listener?.onCancel()
        }
        // Consumes every key event, so the back key never closes the dialog by default.
        dialog?.setOnKeyListener { _, keyCode, event ->
            //监听返回按键
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Repeated events from a held key are not reported.
                if (event.repeatCount == 0) {
                    listener?.onKeyBack()
                }
            }
            //不再回传给页面
            return@setOnKeyListener true
        }

        return view
    }

    /**
     * Returns this dialog so the call can be chained after newInstance.
     */
    fun setListener(listener: AuthorizeListener): AuthorizeDialog {
        this.listener = listener
        return this
    }

    interface AuthorizeListener {
        /**
         * 提交按钮
         */
        fun onSubmit()

        /**
         * 取消按钮
         */
        fun onCancel()

        /**
         * 按手机返回键
         */
        fun onKeyBack()

        /**
         * 查看隐私政策
         * @param type 1：用户协议 2：隐私协议
         */
        fun onAgreementClick(url:String,type: String)
    }

    companion object {

        @JvmStatic
        fun newInstance(): AuthorizeDialog {
            return AuthorizeDialog()
        }
    }
}
