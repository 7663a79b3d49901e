/*
 * Backs the SMS-code login screen. It validates the phone number and the code, then posts the
 * server user to loginLiveData. It also runs a 60-second resend countdown through
 * countdownLiveData. sendSmsCode() starts the countdown before the request and resets it to 0 if
 * the server rejects the send. Only one countdown runs at a time, and its disposable sits in the
 * same disposables as the requests.
 */
package com.MIRIVO.sph.business.user.login

import com.elravia.base.net.GetParam
import com.MIRIVO.sph.business.common.api.VerifyCodeApi
import com.MIRIVO.sph.business.user.login2.LoginApi
import com.MIRIVO.sph.util.PhoneUtils
import com.elravia.base.ext.toJsonString
import com.elravia.base.net.BaseObserver
import com.elravia.base.net.JsonRequestBody
import com.elravia.base.net.ResponseTransformers
import com.elravia.base.net.RetrofitClient2
import com.elravia.base.net.SpUserInfoBean
import com.elravia.base.net.XsException
import com.elravia.base.viewmodel.BaseViewModel2
import app.event.LiveEvent
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LoginViewModel : BaseViewModel2() {

    /**
     * A countdown tick that carries the sendType passed to sendSmsCode along with the seconds
     * left.
     */
    inner class CountdownState constructor(
            val sendType: String,
            val remainingSeconds: Long
    )

    private val userApi: LoginApi by lazy { RetrofitClient2.getRetrofitService(LoginApi::class.java) }

    private val commonApi: VerifyCodeApi by lazy { RetrofitClient2.getRetrofitService(VerifyCodeApi::class.java) }

    private var countdownDisposable: Disposable? = null

    val loginLiveData = LiveEvent<SpUserInfoBean>()
    val countdownLiveData = LiveEvent<CountdownState>()


    private fun startCountdown(sendType: String) {
        // Disposing an active countdown first keeps two timers from posting interleaved values.
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable!!.dispose()
        }
        val countdownTotal: Long = 60
        // intervalRange(0, 61, 0, 1s) emits 0..60 one second apart starting at once, so remaining
        // goes 60, 59 ... 0; completion then posts 0 a second time.
        countdownDisposable = Flowable.intervalRange(0, countdownTotal + 1, 0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext { aLong ->
                    val remainingSeconds = countdownTotal - aLong
                    countdownLiveData.post(CountdownState(sendType, remainingSeconds))
                }
                .doOnComplete {
                    countdownLiveData.post(CountdownState(sendType, 0))
                }
                .doOnError { throwable ->
                    countdownLiveData.post(CountdownState(sendType, 0))
                    timber.log.Timber.e(throwable.message.toString())
                }
                .subscribe()

        disposables.add(countdownDisposable!!)
    }

    fun resetCountdown(sendType: String) {
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable!!.dispose()
        }
        // Posting 0 after disposing lets observers handle a reset the same way as a finished
        // countdown.
        countdownLiveData.post(CountdownState(sendType, 0))
    }

    fun login(account: String, password: String,jpushId:String) {
        // The phone check runs before the code check, so an invalid number shows only the phone
        // toast.
        if (PhoneUtils.isInvalidPhone(account)) {
            showToast("请输入正确的手机号")
            return
        }

        if (password.isEmpty()) {
            showToast("请输入验证码")
            return
        }

        // loginType 1, with account as the phone number and password as the SMS code.
        val param = LoginParam(account,password,1)

        userApi
                .login(JsonRequestBody.create(param.toJsonString()))
                .compose(ResponseTransformers.unwrap())
                .compose(ResponseTransformers.showLoading(showLoading))
                .subscribeWith(object : BaseObserver<SpUserInfoBean>() {
                    override fun onSuccess(result: SpUserInfoBean) {
                        loginLiveData.post(result)
                    }

                    override fun onXsError(e: XsException) {
                        // Falls back to a generic message when the server gives none.
                        if (e.msg.isNullOrEmpty()){
                            showToast("登录失败")
                        }else{
                            showToast(e.msg)
                        }
                    }

                    override fun onFinish() {
                    }
                }).addTo(disposables)
    }

    fun sendSmsCode(account:String, sendType:String, ticket: String, randStr: String) {
        // The countdown starts before the request returns, so it is already running while the send
        // is in flight.
        startCountdown(sendType)
        commonApi
               .getVerifyCode(
                       GetParam().add("mobile",account).add("type","1").add("sendType",sendType).add("ticket",ticket).addParam("randstr", randStr)
               )
                .compose(ResponseTransformers.unwrap())
                .subscribeWith(object : BaseObserver<Any>() {
                    override fun onSuccess(result: Any) {

                    }

                    override fun onXsError(e: XsException) {
                        showToast(e.msg)
                        // A failed send posts 0, so the user can request a code again at once.
                        resetCountdown(sendType)
                    }
                }).addTo(disposables)

    }
}
