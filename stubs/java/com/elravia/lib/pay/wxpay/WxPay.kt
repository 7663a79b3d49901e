// Stand-in for the pay library's WeChat pay wrapper (not served). It hands the request on to the
// served WeChat open SDK; WeChat pay itself is a billing service: with no WeChat app to take the
// request, the payment reports an error (unpaid).
package com.elravia.lib.pay.wxpay

import android.app.Activity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference

class WxPay(private val activity: WeakReference<out Activity>) {

    /** Sends req to the WeChat app; when WeChat can't take it, callback hears an error. */
    fun pay(req: PayReq, callback: WxPayCallback?) {
        val context = activity.get() ?: return
        val api = WXAPIFactory.createWXAPI(context, req.appId)
        api.registerApp(req.appId)
        if (!api.isWXAppInstalled || !api.sendReq(req)) {
            callback?.onError("微信支付调起失败")
            callback?.onComplete()
        }
    }

    companion object {
        /** A pay request from the server's pay fields, or null when a required one is missing. */
        @JvmStatic
        fun buildPayReq(
            appId: String?, partnerId: String?, prepayId: String?, packageValue: String?,
            nonceStr: String?, timeStamp: String?, sign: String?
        ): PayReq? {
            if (appId.isNullOrEmpty() || prepayId.isNullOrEmpty()) return null
            return PayReq().apply {
                this.appId = appId
                this.partnerId = partnerId
                this.prepayId = prepayId
                this.packageValue = packageValue
                this.nonceStr = nonceStr
                this.timeStamp = timeStamp
                this.sign = sign
            }
        }
    }
}
