// Stand-in for the pay library's Alipay wrapper around the Alipay SDK, a billing service that is
// not rebuilt: a payment it starts answers "cancelled" (unpaid). Only a test's own call may set
// `result` to another answer.
package com.elravia.lib.pay.alipay

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import java.lang.ref.WeakReference

class AliPay(private val activity: WeakReference<out Activity>) {

    /** Hands the order string to the Alipay app and reports its answer to callback. */
    fun pay(orderInfo: String?, callback: AliPayCallback?) {
        if (activity.get() == null) return
        when (result) {
            Result.SUCCESS -> callback?.onSuccess()
            Result.CANCELLED -> callback?.onCancel()
            Result.FAILED -> callback?.onError("支付失败")
        }
        callback?.onComplete()
    }

    enum class Result { SUCCESS, CANCELLED, FAILED }

    companion object {
        /** What the Alipay app answers; unpaid unless a test sets it. */
        @JvmStatic
        var result = Result.CANCELLED

        private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

        /** True when the Alipay app is installed on this device. */
        @JvmStatic
        fun isInstalled(context: Context): Boolean = try {
            context.packageManager.getPackageInfo(ALIPAY_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
