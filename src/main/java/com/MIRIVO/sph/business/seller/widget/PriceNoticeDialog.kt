/*
 * Shows a full-screen overlay dialog that highlights one view and places a notice text beside it.
 * It skips notice types that AppPrefs reports as enabled and marks each type after showing it.
 * setup waits for the target's first layout, showNotice positions the overlay after a short delay,
 * and the submit button removes the overlay and hands the status bar back to the keyboard helper.
 */
package com.MIRIVO.sph.business.seller.widget

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import app.ship.keyboard.SoftKeyboard
import com.MIRIVO.sph.databinding.PriceNoticeLayoutBinding
import com.gyf.immersionbar.ImmersionBar
import com.elravia.base.util.AppPrefs
import com.elravia.sp.R

/**
 * 描述说明：弹层的蒙层
 *
 */
class PriceNoticeDialog(context: Activity) : Dialog(context, R.style.dialog) {
    private lateinit var mBinding: PriceNoticeLayoutBinding
    private var mKeyboardHelper: SoftKeyboard? = null
    private val mActivity = context
    private  var mEditText: EditText? = null

    init {
        initBinding()
    }


    private fun initBinding() {
        mBinding = PriceNoticeLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Closing reverses showNotice: it releases this dialog's immersion bar, brings back the
        // edit text cursor and reapplies the keyboard's bar setup.
        mBinding.submitBt.setOnClickListener {
            ImmersionBar.destroy(mActivity, this)
            dismiss()
            mEditText?.setCursorVisible(true)
            mKeyboardHelper?.setupImmersionBar()
        }


    }

    fun setFullScreenBar() {
        val immersionBar = ImmersionBar.with(mActivity, this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.navigationBarColor(R.color.white)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()
    }

    /**
     *
     * @param noticeView View 点击后需要高亮的控件
     * @param notice String 提示说明
     * @param keyboard SoftKeyboard? 若软键盘还没有回收就传入改参数
     * @param editText EditText? 焦点所在的EditText
     */
    fun setup(
        noticeView: View,
        notice: String,
        noticeType: Int,
        keyboard: SoftKeyboard? = null,
        editText: EditText? = null
    ): PriceNoticeDialog {
        mKeyboardHelper = keyboard
        mEditText = editText
        // Waits for a layout pass so the view has a screen position and height; the listener
        // removes itself, so each setup call schedules the notice only once.
        noticeView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    showNotice(noticeView, notice, noticeType)
                    noticeView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        return this
    }

    private fun showNotice(noticeView: View, notice: String, noticeType: Int) {
        if (AppPrefs.instance.isNoticeTypeEnabled(noticeType)) return
        mEditText?.setCursorVisible(false)
        // Runs 300 ms later: it restores the keyboard's status bar, then sizes the overlay to
        // match the target.
        noticeView.postDelayed({
            mKeyboardHelper?.let {
                it.restoreStatusBar()
            }
            setFullScreenBar()
            val location: IntArray = IntArray(2)
            noticeView.getLocationOnScreen(location)
            // The spacer above the highlight is as tall as the target's on-screen top, and the
            // highlight is as tall as the target; for example, a row at y 480 that is 120 px high
            // yields a 480 px spacer and a 120 px highlight.
            mBinding.topView.layoutParams.height = location[1]
            mBinding.highLightIv.layoutParams.height = noticeView.height
            mBinding.noticeTv.text = notice
            val lp = window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            // The window fills the screen with no dimming or animation, so the layout alone draws
            // the mask around the highlight.
            lp?.dimAmount = 0f
            window?.attributes = lp
            window?.setWindowAnimations(R.style.noAnimDialogStyle)
            show()
            AppPrefs.instance.enableNoticeType(noticeType)
        }, 300)

    }

}
