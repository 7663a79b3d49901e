package com.MIRIVO.sph.business.user.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.MIRIVO.sph.bean.UserInfoBean
import com.MIRIVO.sph.business.common.router.seller.SellerNavigator
import com.MIRIVO.sph.business.user.login2.LoginService
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.elravia.base.ext.showToastIfNotEmpty
import com.elravia.base.json.JsonBuilder
import com.elravia.base.json.JsonValidator
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.SpUserInfoBean
import com.elravia.base.net.XsException
import com.elravia.base.sensor.bean.SensorButtonClickInfo
import com.elravia.base.util.AppPrefs
import com.elravia.base.util.ContextHolder
import app.cache.store.CacheHolder
import timber.log.Timber
import com.mitevia.xsutil.NetworkUtils
import com.mitevia.xsutil.json.GsonUtils
import com.garrolia.basekit.reporterror.ExitAppUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 一键登录
 */
@Keep
object LoginManager {
    /**
     * Zero means no login attempt has been accepted yet, so isFastClick lets the first call
     * through.
     */
    var lastLoginTime: Long = 0
    //记录是否预取号成功
    private var getPreCodeSuccess = false
    //记录拉起授权页错误重新获取Authcode的次数
    var retryGetCodeTimes: Int = 0

    /**
     * 一键登录
     */
     fun oneKeyLogin(context: Context,referName: String? = null) {
        //调用拉起授权页接口前设置授权页面，在拉起授权页之前都可以调用
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginPageBuilder.buildAuthPage(context,referName), null)
        //拉起授权页，在获取到预取号结果后调用
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().openLoginAuth(false, object : OpenLoginAuthListener {
            override fun getOpenLoginAuthStatus(code: Int, result: String) {
                //拉起运营商授权页结果回调
                if (1000 == code) {
                    Timber.d("拉起授权页成功： _code==" + code + "   _result==" + result)
                    JsonValidator.instance.validate(
                        "launch_login", JsonBuilder().apply {
                            putString("login_type", "1")//登录方式 1.一键登录
                        }
                    )
                } else {
                    Timber.d("拉起授权页失败： _code==" + code + "   _result==" + result)
                    // If the authorization page fails to launch, fall back to the SMS login
                    // screen. The report below is still sent for both outcomes.
                    otherLogin(context,referName)
                }

                //上报日志
                val errorInfo = GsonUtils.instance.fromJson(result, LoginErrorInfo::class.java)
                JsonValidator.instance.validate("one_key_login", JsonBuilder().apply {
                    //登录相关状态
                    putString("event_type", "2")//1.预取号 2.拉起手机授权页 3.点击登录获取token
                    putInt("code", code)//闪验code 1000成功 非1000失败
                    putInt("inner_code", errorInfo?.innerCode)//运营商code
                    putString("inner_desc", errorInfo?.innerDesc)//运营商描述
                })
            }
        }, object : OneKeyLoginListener {
            override fun getOneKeyLoginStatus(code: Int, result: String) {
                //点击一键登录获取token的结果回调
                val errorInfo = GsonUtils.instance.fromJson(result, LoginErrorInfo::class.java)
                JsonValidator.instance.validate("one_key_login", JsonBuilder().apply {
                    //登录相关状态
                    putString("event_type", "3")//1.预取号 2.拉起手机授权页 3.点击登录获取token
                    putInt("code", code)//闪验code 1000成功 非1000失败
                    putInt("inner_code", errorInfo?.innerCode)//运营商code
                    putString("inner_desc", errorInfo?.innerDesc)//运营商描述
                })

                when (code) {
                    1000 -> {
                        val token = getTokenString(result)
                        // optString yields "" when the key is absent, so both null and empty count
                        // as no token. That case only hides the loading state; it shows no toast
                        // and opens no fallback screen.
                        if (token != null && token.isNotEmpty()) {
                            requestLogin(context,token,referName)
                        }else{
                            hideLoading()
                        }
                        Timber.d("用户点击登录获取token成功： _code==" + code)
                    }
                    1011 -> {
                        // Backing out of the authorization page clears the retry count and exits
                        // the app.
                        Timber.d("用户点击授权页返回： _code==" + code + "   _result==" + result)
                        //点击返回退出
                        retryGetCodeTimes = 0
                        hitBackButtonClick()
                        ExitAppUtils.getInstance().exit()
                    }
                    else -> {
                        hideLoading()
                        onOneKeyLoginFail(context,referName)
                        Timber.d("用户点击登录获取token失败： _code==" + code + "   _result==" + result)
                    }
                }
            }
        })

        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setActionListener(object : com.chuanglan.shanyan_sdk.listener.ActionListener {
            override fun ActionListner(code: Int, subCode: Int, message: String?) {
                // Code 3 increments retryGetCodeTimes, which onOneKeyLoginFail reads to decide
                // when to force the SMS login screen.
                if (code == 3) {
                    //记录重试次数
                    retryGetCodeTimes += 1
                    SensorButtonClickInfo().apply {
                        pageName = "一键登录页"// 页面名称
                        btnName = "一键登录"// 按钮名称
                    }
                }
            }
        })
    }

    fun hitBackButtonClick(){
        SensorButtonClickInfo().apply {
            pageName = "一键登录页"// 页面名称
            btnName = "一键登录页关闭按钮"// 按钮名称
        }
    }

    fun finishOneKeyLogin() {
        // Reset here so the next one-key session starts with a fresh retry budget.
        retryGetCodeTimes = 0
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity()
    }

    /**
     * 授权页回调中获取 token
     */
    fun getTokenString(result: String): String? {
        // Returns null when the result is not valid JSON, and "" when the JSON has no "token" key.
        var token: String? = null
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(result)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (jsonObject != null) {
            token = jsonObject.optString("token")
        }
        return token
    }

    fun hideLoading() {
        //取消闪验 loading
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setLoadingVisibility(false)
    }

    /**
     * 一键登录失败处理
     */
    fun onOneKeyLoginFail(context: Context,referName: String? = null) {
        // With 0 or 1 recorded retries, only a toast is shown and the user may tap again. From 2
        // retries on, the toast is followed by opening the SMS login screen.
        if (retryGetCodeTimes < 2) {
            showToastIfNotEmpty("一键登录失败，请重新点击一键登录或选择手机验证码登录")
        } else {
            showToastIfNotEmpty("一键登录失败，请使用验证码登录")
            otherLogin(context,referName)
        }
    }

    /**
     * 获取预取号 token
     */
    @JvmOverloads
    fun getPreCode(listener: PreCodeListener? = null) {
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().getPhoneInfo(object : GetPhoneInfoListener {
            override fun getPhoneInfoStatus(code: Int, result: String) {
                // Pre-fetch success is code 1022 here, not 1000. The flag persists, so a later
                // login() call skips the pre-fetch entirely.
                getPreCodeSuccess = (1022 == code)
                Timber.d("result is: $result")
                val errorInfo = GsonUtils.instance.fromJson(result, LoginErrorInfo::class.java)
                //上报日志
                JsonValidator.instance.validate("one_key_login", JsonBuilder().apply {
                    //登录相关状态
                    putString("event_type", "1")//1.预取号 2.拉起手机授权页 3.点击登录获取token
                    putInt("code", code)//闪验code 1000成功 非1000失败
                    putString("net_type", NetworkUtils.getNetworkType(ContextHolder.getContext()))
                    putInt("inner_code", errorInfo?.innerCode)//运营商code
                    putString("inner_desc", errorInfo?.innerDesc)//运营商描述
                })

                if (getPreCodeSuccess) {
                    listener?.onPreCodeResult(true)
                } else {
                    listener?.onPreCodeResult(false)
                }
                Timber.d("预取号： code==" + code + "   result==" + result)
            }
        })
    }

    @JvmOverloads
    fun otherLogin(context: Context?,referName: String? = null) {
        // A null context is ignored silently, and no launch report is sent.
        if (context == null) return
        val intent = Intent(context, LoginActivity::class.java)
        if (referName!=null){
            intent.putExtra("refer",referName)
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)

        JsonValidator.instance.validate(
            "launch_login", JsonBuilder().apply {
                putString("login_type", "2")//登录方式
            }
        )
    }

    @SuppressLint("CheckResult")
    fun requestLogin(context: Context,tokenString: String,referName: String? = null) {
        LoginService()
            .login(tokenString, 12, "")
            .compose(ResponseTransformers.unwrap())
            .subscribeWith(object : BaseObserver<SpUserInfoBean>() {
                override fun onSuccess(result: SpUserInfoBean) {
                    onLoginSuccess(context, result,referName)
                    // Clears the retry count and closes the one-key session only after the login
                    // has been stored.
                    finishOneKeyLogin()
                }

                override fun onXsError(e: XsException) {
                    Timber.d(e.msg)
                    // Server code 1003 goes through the same retry and fallback path as an SDK
                    // failure. Any other error only shows its message.
                    if (e.code == 1003) {
                        LoginManager.onOneKeyLoginFail(context,referName)
                    }else{
                        showToastIfNotEmpty(e.msg)
                    }
                }

                override fun onFinish() {
                    // Hides the loading state whichever way the request ends.
                    hideLoading()
                }
            })

    }

    @JvmOverloads
    fun login(context: Context?,referName: String? = null) {
        // The debounce check runs first, so an accepted click starts the 500 ms window even if a
        // later check returns early.
        if (isFastClick()) return
        if (context == null || context is Activity && context.isFinishing) return
        if (AppPrefs.instance.isLoggedIn()) return
        // A cached pre-fetch success goes straight to one-key login. Otherwise the app pre-fetches
        // first and falls back to SMS login if that fails.
        if (getPreCodeSuccess) {
            // 预取号成功：调用一键登录接口
            oneKeyLogin(context,referName)
        } else {
            getPreCode(object : PreCodeListener {
                override fun onPreCodeResult(success: Boolean) {
                    if (success) {
                        oneKeyLogin(context,referName)
                    } else {
                        otherLogin(context,referName)
                    }
                }
            })
        }

    }

    private fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val timeInterval = now - lastLoginTime
        // lastLoginTime only moves on accepted clicks. Clicks at t, t+300 and t+600 give accept,
        // ignore, accept.
        if (lastLoginTime > 0L && timeInterval < 500L) {
            return true
        }
        lastLoginTime = now
        return false
    }

    fun onLoginSuccess(activity: Context, userInfo: SpUserInfoBean,referName: String? = null) {

        // 保存登录信息
        CacheHolder.writeString("userInfo", GsonUtils.instance.toJson(userInfo))
        // The stored user JSON and the "1" flag are both written before navigation.
        CacheHolder.writeString("isLogin","1")

        SellerNavigator.instance.openSplashSelectMerchant()
    }
    interface PreCodeListener {
        fun onPreCodeResult(success: Boolean)
    }

    /**
     * Filled by Gson from the SDK result. Missing fields stay null and 0.
     */
    class LoginErrorInfo() {
        var innerDesc: String? = null
            private set
        var innerCode: Int = 0
            private set
    }

    private fun commitOneKeyLogin(userInfoBean: UserInfoBean) {
        JsonValidator.instance.validate(
            "app_login", JsonBuilder().apply {
                //登录方式 1.一键登录
                putString("login_type", "1")
                putInt("is_reg",
                    userInfoBean.newUser); //是否注册登录
            }
        )
    }

}
