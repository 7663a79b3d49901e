/*
 * Drives a cashier screen: it loads an order's cashier detail, asks the server for payment info,
 * and starts the chosen payment channel through an SDK, a web page or a browser. After payment it
 * polls the server to confirm the order is paid, and it runs a countdown that steps down by 1000
 * every second. Results go to the screen through LiveData fields. The mutable fields payWayCode,
 * payChannelId and payToken are shared by toPay, pay and the payment report, so callers must set
 * them before calling toPay or pay. The payment check chain is scheduleIsPayCheck, then
 * requestIsPay, then either recordPaySuccess or handlePayCheckResult, which may schedule another
 * check.
 */
package com.MIRIVO.sph.business.buy.cashierdesk.base

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.MIRIVO.sph.business.buy.bean.CashierBean
import com.MIRIVO.sph.business.buy.cashierdesk.base.model.PayItemEnum
import com.MIRIVO.sph.business.buy.order.OrderRepository
import com.MIRIVO.sph.business.buy.order.bean.PayInfoBean
import com.MIRIVO.sph.cashierdesk.paymap.PayLauncher
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.elravia.base.ext.showToastIfNotEmpty
import com.elravia.base.json.JsonBuilder
import com.elravia.base.json.JsonValidator
import com.elravia.base.log.logWarning
import com.elravia.base.util.MiteVia
import com.elravia.base.util.executeResponse
import com.elravia.base.viewmodel.BaseViewModel
import com.elravia.lib.pay.alipay.AliPay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseCashierDeskViewModel : BaseViewModel() {
    /**
     * Created on first use, so the repository is only built once a request is made.
     */
    private val repository: OrderRepository by lazy { OrderRepository() }
    val cashierLiveData = MutableLiveData<CashierBean>()

    /**
     * 0表示倒计时结束
     * 负数表示主动停止倒计时
     * 正数表示正常倒计时ing
     */
    val countdownLiveData = MutableLiveData<Long>()
    private var countdownHandler: CountdownHandler? = null

    val payInfoLiveData = MutableLiveData<PayInfoBean>()
    val payResultLiveData = MutableLiveData<String>()

    var isPaying = false//是否弹起了支付，true:有点击过弹起支付;false：未点击去支付

    /**
     * Number of failed payment checks so far; it sets the delay before the next check and is reset
     * to 0 when polling ends.
     */
    var payCheckCount = 0L

    var payChannelId = ""//选中的支付渠道
    /**
     * Read by toPay and by both payment reports; toPay may overwrite it when the server answers
     * with code 1.
     */
    var payWayCode = ""
    var payToken: String? = ""//易宝收银台token

    /**
     * The result is fetched on the IO dispatcher and applied back in the launched coroutine, so
     * cashierLiveData is set from there; a failure is only logged and the LiveData is left as it
     * was.
     */
    fun getOrderDetail(orderId: String) {
        launch {
            val result = withContext(Dispatchers.IO) {
                repository.getCashierDetail(orderId)
            }
            result.executeResponse({
                cashierLiveData.value = result.data
            }, {
                timber.log.Timber.e(result.msg)
            })
        }
    }

    /**
     * The IP sent is always an empty string. On the success path, a null body still publishes an
     * empty PayInfoBean so observers get a value.
     */
    fun toPay(orderId: String) {
        launch {
            val payIP = ""
            val result = withContext(Dispatchers.IO) {
                repository.toPay(orderId, payWayCode, payChannelId, payIP)
            }
            result.executeResponse({
                if (result.code == 0) {
                    payInfoLiveData.value = result.data ?: PayInfoBean()
                } else {
                    showToastIfNotEmpty(result.msg)
                }
            }, {
                // Code 1 on the failure path is still treated as usable payment info. For the two
                // YEE channels it first rewrites payWayCode to fixed codes, and it publishes
                // result.data even if that is null.
                if (result.code == 1) {
                    if (PayItemEnum.findByCode(payWayCode) == PayItemEnum.YEEZFB) {
                        payWayCode = "1012"
                    } else if (PayItemEnum.findByCode(payWayCode) == PayItemEnum.YEEWX) {
                        payWayCode = "1013"
                    }
                    payInfoLiveData.value = result.data
                } else {
                    showToastIfNotEmpty(result.msg)
                    logWarning(result.msg.toString())
                }
            })
        }
    }

    /**
     * Reuses one handler across calls. Clearing its queued messages before sending the first tick
     * keeps two tick chains from running at once after a restart.
     */
    fun startCountdown(lastCount: Long) {
        if (countdownHandler == null) {
            countdownHandler =
                CountdownHandler(WeakReference(countdownLiveData))
        }
        countdownHandler?.let {
            countdownLiveData.value = lastCount
            it.removeCallbacksAndMessages(null)
            it.sendEmptyMessage(0)
        }
    }

    /**
     * On the main thread -1000 is set at once; elsewhere postValue delivers it asynchronously.
     * Dropping the handler makes the next startCountdown build a fresh one.
     */
    fun stopCountdown() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            countdownLiveData.value = -1000
        } else {
            countdownLiveData.postValue(-1000)
        }
        countdownHandler?.removeCallbacksAndMessages(null)
        countdownHandler = null
    }

    /**
     * 支付完成后，轮询检测是否真的支付成功
     */
    @SuppressLint("CheckResult")
    fun scheduleIsPayCheck(orderId: String) {
        Observable.just("checkIsPay")
            .delay(payCheckCount * 2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requestIsPay(orderId)
            }.addTo(disposables)
    }

    private fun requestIsPay(orderId: String) {
        launch {
            withContext(Dispatchers.IO) {
                repository.getIsPay(orderId)
            }.run {
                executeResponse({
                    if (isSuccess() && data?.isPay == 1) {
                        recordPaySuccess(orderId)
                    } else {
                        handlePayCheckResult(orderId)
                    }
                }, {
                    timber.log.Timber.e(msg)
                    handlePayCheckResult(orderId)
                })
            }
        }
    }

    /**
     * Reports result "1" with the order's needFee. The fee is null if the cashier detail has not
     * loaded yet. It then publishes the order id and resets the counter, so a later check starts
     * again with no delay.
     */
    private fun recordPaySuccess(orderId: String) {
        JsonValidator.validate("payment_result", JsonBuilder().apply {
            putString("order_id", orderId)
            putFloat("pay_fee", cashierLiveData.value?.needFee?.toFloat())
            putString("pay_way_code", payWayCode)
            putString("result", "1")
        })

        payResultLiveData.value = orderId
        payCheckCount = 0L
    }

    private fun handlePayCheckResult(orderId: String) {
        // Starting from 0, the first miss makes the count 1, and since 1 is below 2 one more check
        // is scheduled. The second miss makes it 2, which ends polling: an empty result is
        // published, the order detail is reloaded, result "0" is reported, and the counter is
        // reset.
        payCheckCount++
        if (payCheckCount < 2) {
            scheduleIsPayCheck(orderId)
        } else {
            payResultLiveData.value = ""
            getOrderDetail(orderId)

            JsonValidator.validate("payment_result", JsonBuilder().apply {
                putString("order_id", orderId)
                putFloat("pay_fee", cashierLiveData.value?.needFee?.toFloat())
                putString("pay_way_code", payWayCode)
                putString("result", "0")
            })

            payCheckCount = 0L
        }
    }

    fun onFeeUpdated(fee: Double) {

    }

    /**
     * 统一调起的支付方式
     */
    fun pay(activity: BaseCashierDeskActivity, payWayId: String, payInfo: PayInfoBean) {
        // The channel is chosen from payWayId, not from payWayCode. Codes that match none of the
        // cases do nothing.
        val it = PayItemEnum.findByCode(payWayId)
        when (it) {
            PayItemEnum.WX -> {
                // When payInfo.result is null, nothing is launched and no result is published. For
                // the SDK channels, cancel and error publish "" and success publishes the order
                // id.
                payInfo.result?.let {
                    PayLauncher.payWeChat(it, activity, object : com.elravia.lib.pay.wxpay.WxPayCallback {
                        override fun onCancel() {
                            payResultLiveData.value = ""
                        }

                        override fun onError(message: String) {
                            payResultLiveData.value = ""
                        }

                        override fun onSuccess() {
                            payResultLiveData.value =
                                payInfo.orderId.toString()
                        }

                        override fun onComplete() {}
                    })
                }
            }

            PayItemEnum.YEEWX -> {
                val iwxApi: IWXAPI? = MiteVia.AppInfo.getWxApi()
                // A null API object skips the install check and goes on to the web page. With a
                // null payToken nothing is opened and isPaying stays unchanged.
                if ((iwxApi != null) && !iwxApi.isWXAppInstalled) {
                    showToastIfNotEmpty("请先安装微信，再使用微信支付")
                } else {
                    payToken?.let { token ->
                        isPaying = true
                        PayLauncher.openWebPage(activity, token)
                    }
                }
            }

            PayItemEnum.ZFB -> {
                payInfo.result?.let {
                    PayLauncher.launchPay(activity, it, object : com.elravia.lib.pay.alipay.AliPayCallback {
                        override fun onCancel() {
                            payResultLiveData.value = ""
                        }

                        override fun onError(message: String) {
                            payResultLiveData.value = ""
                        }

                        override fun onSuccess() {
                            payResultLiveData.value =
                                payInfo.orderId.toString()
                        }

                        override fun onComplete() {}
                    })
                }
            }

            PayItemEnum.YEEZFB -> {
                // Needs the Alipay app to be installed before the token is opened in a browser.
                // With a null payToken nothing happens.
                if (!AliPay.isInstalled(activity)) {
                    showToastIfNotEmpty("请先安装支付宝，再使用支付宝支付")
                } else {
                    payToken?.let { token ->
                        isPaying = true
                        PayLauncher.openInBrowser(activity, token)
                    }
                }
            }

            PayItemEnum.HBFQ -> {
                // Launches the same Alipay call as ZFB with payInfo.result, and has the same
                // callback results.
                payInfo.result?.let {
                    PayLauncher.launchPay(activity, it, object : com.elravia.lib.pay.alipay.AliPayCallback {
                        override fun onCancel() {
                            payResultLiveData.value = ""
                        }

                        override fun onError(message: String) {
                            payResultLiveData.value = ""
                        }

                        override fun onSuccess() {
                            payResultLiveData.value =
                                payInfo.orderId.toString()
                        }

                        override fun onComplete() {}
                    })
                }
            }
            else -> {}
        }
    }

    /**
     *  主线程Handler
     */
    private class CountdownHandler(
        private val liveData: WeakReference<MutableLiveData<Long>>
    ) : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            liveData.get()?.let { liveData ->
                (liveData.value ?: 0).let {
                    if (it > 0) {
                        liveData.value = it - 1000
                        sendEmptyMessageDelayed(0, 1000)
                    } else {
                        liveData.value = -1000
                    }
                }
            }
        }
    }
}
