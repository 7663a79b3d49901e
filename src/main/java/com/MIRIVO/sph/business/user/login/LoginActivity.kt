/*
 * Runs SMS or voice code login. The user enters a phone number, passes a captcha and requests a
 * code through LoginViewModel, then logs in once the privacy checkbox is ticked. The view model
 * drives the screen through two event streams. Countdown states relabel the send buttons and clear
 * the loading flag at zero. A login result hands the user info and the stored referrer to
 * LoginManager before the screen closes. A quick triple tap on the settings view opens the seller
 * settings page.
 */
package com.MIRIVO.sph.business.user.login

import android.graphics.Paint
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.event.EventObserver
import com.MIRIVO.sph.business.common.router.RouterNavigator
import com.MIRIVO.sph.business.common.router.seller.SellerNavigator
import com.MIRIVO.sph.databinding.ActivityLoginBinding
import com.MIRIVO.sph.util.CaptchaCallback
import com.MIRIVO.sph.util.CaptchaVerifier
import com.MIRIVO.sph.util.PhoneUtils
import com.gyf.immersionbar.ImmersionBar
import com.elravia.base.annotation.PageName
import com.elravia.base.ext.SpanBuilder
import com.garrolia.basekit.utils.getColor
import com.elravia.base.ext.showToast
import com.elravia.base.net.SpUserInfoBean
import com.elravia.base.ui.view.onClick as onClick2
import com.elravia.base.view.activity2.BaseActivity
import com.elravia.sp.R
import com.garrolia.basekit.reporterror.ExitAppUtils
import com.garrolia.basekit.utils.ConnectivityUtils
import com.garrolia.basekit.utils.ToastUtils

@PageName("验证码登录页")
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {
   
    // 用于统计点击次数
    var tapCount = 0

    // 记录第一次点击的时间戳
    var firstTapTime = 0L

    // 记录最后一次点击的时间戳
    var lastTapTime = 0L
        /**
         * Only this class writes the timestamp, and only on the third tap.
         */
        private set

    // 连续点击的时间间隔阈值（毫秒）
    val tapIntervalMs = 700
    
    
    /** 是否正在获取验证码中 */
    private var loading: Boolean = false

    /**
     * Stays empty until onBundleReceived copies the "refer" extra. It is passed to LoginManager
     * when login succeeds.
     */
    private var referrer: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        setTitleBarEnabled(false)
        super.onCreate(savedInstanceState)
    }
    
    override fun onBundleReceived(bundle: Bundle) {
        // The !! throws if the intent lacks a "refer" extra, so every launch of this screen must
        // supply one.
        referrer = intent.getStringExtra("refer")!!
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
            keyboardEnable(true)
            fitsSystemWindows(false)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun initView() {
        // Assigning flags replaces every paint flag with underline alone, which clears
        // anti-aliasing, so the next line turns it back on.
        binding.activityLoginVoiceBtn.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.activityLoginVoiceBtn.paint.isAntiAlias = true
        
        initPrivacyText()
    }

    override fun onBackPressed() {
        // Back press ends the one-key login flow, closes this screen and then exits the app. The
        // default back handling is not called.
        finishLogin()
        ExitAppUtils.getInstance().exit()
    }

    private fun finishLogin() {
        LoginManager.finishOneKeyLogin()
        finish()
    }

    private fun initPrivacyText() {
        val span = SpanBuilder()
        span.appendText("已阅读并同意 ")
        span.appendSpan("隐私政策", PrivacyPolicySpan())
        span.appendText(" 和 ")
        span.appendSpan("用户协议", UserAgreementSpan())
        binding.privacyTv.text = span
        // Without LinkMovementMethod the two clickable spans would not receive taps.
        binding.privacyTv.movementMethod = LinkMovementMethod.getInstance()


        binding.activityLoginLoginBtn.onClick2 {
            // Login is blocked until the privacy checkbox is ticked.
            if (!binding.privacyCb.isChecked){
                showToast("请阅读勾选页面协议")
                return@onClick2
            }
            val phone = binding.activityLoginPhoneNumEt.getText().toString()
            val code = binding.activityLoginPwdEt.getText().toString()
            requireViewModel().login(phone, code, "")
        }
        // "0" requests an SMS code and "1" a voice code. updateCountdownText switches on the same
        // values.
        binding.activityLoginCodeBtn.onClick2 { sendSmsCode("0") }
        binding.activityLoginVoiceBtn.onClick2 { sendSmsCode("1") }
        
        
        binding.goSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                tapCount++
                // 如果是第一次点击，记录时间戳
                if (tapCount == 1) {
                    firstTapTime = System.currentTimeMillis()
                }
                // 检查是否达到三连击，并且时间间隔在阈值内
                if (tapCount == 3) {
                    lastTapTime = System.currentTimeMillis()
                    // Example: taps at 0, 300 and 600 ms give 600 < 700 and open settings. Taps at
                    // 0, 400 and 800 ms only reset the count.
                    if (lastTapTime - firstTapTime < tapIntervalMs) {
                        // 执行三连击的方法
                        SellerNavigator.openMineSetting()
                    }
                    // 重置点击计数
                    tapCount = 0
                }
                // 如果超过1秒没有达到三连击，重置点击计数
                if (System.currentTimeMillis() - firstTapTime > 1000) {
                    tapCount = 0
                }
            }
        })
    }

    override fun observeData() {
        requireViewModel().loginLiveData.observe(this, EventObserver(::handleLoginSuccess))
        requireViewModel().countdownLiveData.observe(this, EventObserver {this.updateCountdownText(it)})
    }


    override fun loadData() {
    }
    
    private fun handleLoginSuccess(bean: SpUserInfoBean) {
        // LoginManager receives the user info and the referrer from the launching intent. The
        // one-key flow is then finished and the screen closed.
        LoginManager.onLoginSuccess(this, bean, referrer)
        finishLogin()
    }

  

    private fun sendSmsCode(sendType: String) {
        // loading stays true from captcha success until a zero-second countdown state arrives.
        // Taps on either send button in between only show a warning.
        if (loading) {
            //已经点击了倒计时还没有结束 提示用户不要重复点击
            ToastUtils.showRes(R.string.login_toast_warming_txt, this)
            return
        }
        val phone = binding.activityLoginPhoneNumEt.getText().toString()
        // The checks run in order: pending request, phone format, then network. The first failure
        // shows a toast and stops.
        if (PhoneUtils.isInvalidPhone(phone)) {
            ToastUtils.showText("请输入正确的手机号", this)
            return
        }
        if (!ConnectivityUtils.isNetworkAvailable()) {
            ToastUtils.showText("请检查网络连接是否打开", this)
            return
        }
        
        binding.activityLoginPwdEt.requestFocus()

        CaptchaVerifier().show(this, object :CaptchaCallback{
            override fun onVerified(ticket: String, randStr: String) {
                // Only a passed captcha sets loading, so closing the captcha leaves the buttons
                // usable. The phone number sent is the one read before the captcha opened, not the
                // field's current text.
                loading = true
                requireViewModel().sendSmsCode(phone, sendType,ticket,randStr)
            }
        })
    }


    private fun updateCountdownText(state: LoginViewModel.CountdownState) {
        // At zero, loading clears and only the button for type "0" or "1" gets its resend label.
        // Any other type changes no text.
        if (state.remainingSeconds <= 0) {
            loading = false
            when (state.sendType) {
                "1" -> {
                    //语音验证码
                    binding.activityLoginVoiceBtn.text = "重发语音"
                }
                "0" -> {
                    //短信验证码
                    binding.activityLoginCodeBtn.text = "重新获取"
                }
            }
        } else {
            val countDownTxt = "${state.remainingSeconds}s"
            // Example: 45 seconds with type "0" shows 获取中45s on the SMS button. While counting,
            // every type other than "0" updates the voice button.
            when (state.sendType) {
                "0" -> {
                    //短信验证码
                    binding.activityLoginCodeBtn.text = "获取中" + countDownTxt
                }
                else -> {
                    //语音验证码
                    binding.activityLoginVoiceBtn.text = "重发语音" + countDownTxt
                }
            }
        }
    }
    
    /** 隐私政策点击效果 */
    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens the privacy policy page in a web view, titled with the same text as the link.
            RouterNavigator.openWebView("https://static.shop.example/activity/note/30.html", "隐私政策")
        }

        override fun updateDrawState(ds: TextPaint) {
            // Replaces the default link look with the c_ea3325 color and no underline.
            ds.color = getColor(R.color.c_ea3325)
            ds.isUnderlineText = false
        }
    }

    /** 用户协议点击效果 */
    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens the user agreement page in a web view, titled with the link text.
            RouterNavigator.openWebView("https://static.shop.example/activity/note/31.html", "用户协议")
        }

        override fun updateDrawState(ds: TextPaint) {
            // Uses the same styling as PrivacyPolicySpan, so both links look alike.
            ds.color = getColor(R.color.c_ea3325)
            ds.isUnderlineText = false
        }
    }
}
