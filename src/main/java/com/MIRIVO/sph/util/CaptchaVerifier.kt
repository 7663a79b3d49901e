/*
 * Shows a Tencent captcha dialog over an activity and passes its JSON result to a caller's
 * CaptchaCallback. show stores the activity and callback, dismisses any dialog still held, creates
 * a new TCaptchaDialog wired to the shared result listener, and returns the same verifier.
 * handleResult gives ticket and randstr to the callback when ret is 0 and shows a retry toast for
 * any other code. Because show replaces the stored callback, a result goes to the callback given
 * most recently.
 */
package com.MIRIVO.sph.util

import android.app.Activity
import android.content.DialogInterface
import com.tencent.captchasdk.TCaptchaDialog
import com.tencent.captchasdk.TCaptchaVerifyListener
import com.elravia.base.ext.showToast
import java.net.URLEncoder
import org.json.JSONObject

class CaptchaVerifier {

    /**
     * The dialog made by the latest show call; it is dismissed before a new one replaces it.
     */
    private var verifyListener: TCaptchaDialog? = null
    private var activity : Activity?= null

    private var callBack: CaptchaCallback? = null

    /**
     * One listener instance is reused by every dialog this verifier creates.
     */
    private val verifyListener2 = TCaptchaVerifyListener {
        handleResult(it)
    }

    /**
     * Passed to the dialog as its cancel listener; onCancel does nothing, so a cancel reaches
     * neither the callback nor a toast here.
     */
    private object CancelListener : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
        }
    }

    //结果以json的形式返回，按ret错误码处理
    private fun handleResult(jsonObject: JSONObject) {
        try {
            // getInt throws if "ret" is missing or not numeric; the catch then prints the trace,
            // and neither the callback nor a toast runs.
            when (jsonObject.getInt("ret")) {
                0 ->{ //验证成功
                    String.format("验证成功:%s", jsonObject.toString())
                    //拿到了验证码校验的ticket以及randstr
                    val ticket = jsonObject["ticket"].toString()
                    val randstr = jsonObject["randstr"].toString()
                    // With no callback set, the ticket is dropped silently.
                    callBack?.onVerified(ticket, randstr)
                }
                -1001 -> { //验证码加载错误
                    String.format("验证码加载错误:%s", jsonObject.toString())
                    showToast("验证失败，请重新点击验证")
                }
                else -> { //其余的都最为用户关闭验证码处理
                    // Any ret other than 0 and -1001 gets the same toast as a load error.
                    String.format("用戶(可能)关闭验证码未验证成功:%s", jsonObject.toString())
                    showToast("验证失败，请重新点击验证")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //创建验证码变量并初始化
    fun show(activity: Activity,callBack: CaptchaCallback) :CaptchaVerifier{
       this.activity =activity
       this.callBack =callBack
        try {
            // Closes a dialog left from an earlier show so only the newest one stays open.
            verifyListener?.dismiss()
            var appName =JSONObject().toString()
            val encodedAppName = URLEncoder.encode(appName, "utf-8")
            verifyListener =TCaptchaDialog(activity, true, CancelListener, "YOUR_CAPTCHA_APP_ID", verifyListener2, encodedAppName)
            verifyListener?.show()
            // 验证码对话框不可取消
            verifyListener?.setCancelable(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns the verifier itself so calls can be chained.
        return this
    }
}
