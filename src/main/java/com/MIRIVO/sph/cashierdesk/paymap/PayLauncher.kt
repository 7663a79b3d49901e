/*
 * Starts a payment for a chosen pay method and stops early when the needed app is missing.
 * payByWay looks up the payWay code with PayItemEnum.findByCode and checks that the matching app
 * is installed. It then either opens payUrl (in a browser or through UriRouter) or passes a
 * PayResultBean to the AliPay or WxPay wrappers. Those wrappers get the activity inside a
 * WeakReference. payByWay returns 99 when an app is missing and 0 in every other case.
 */
package com.MIRIVO.sph.cashierdesk.paymap

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.MIRIVO.sph.business.buy.cashierdesk.base.model.PayItemEnum
import com.MIRIVO.sph.business.buy.order.bean.PayResultBean
import com.elravia.base.ext.showShortToast
import com.elravia.base.util.MiteVia
import com.elravia.lib.pay.alipay.AliPay
import com.elravia.lib.pay.alipay.AliPayCallback
import com.elravia.lib.pay.wxpay.WxPay
import com.elravia.lib.pay.wxpay.WxPayCallback
import com.garrolia.basekit.utils.UriRouter
import java.lang.ref.WeakReference

class PayLauncher {

    companion object Actions {

        /**
         * 开启支付
         */
        fun launchPay(
            activity: AppCompatActivity,
            payInfo: PayResultBean,
            callback: AliPayCallback?
        ) {
            // With no app installed a toast is shown and no pay call is made.
            if (!AliPay.isInstalled(activity)) {
                showShortToast("请先安装支付宝，再使用支付宝支付")
                return
            }
            AliPay(WeakReference(activity))
                .pay(payInfo.payInfo, callback)
        }

        /**
         * 付款
         */
        fun payByWay(
            payWay: String,
            payUrl: String?,
            payWeChatBean: PayResultBean?,
            activity: AppCompatActivity
        ): Int {
            // If findByCode returns null, or the enum value has no branch, nothing is launched and
            // 0 is returned.
            PayItemEnum.findByCode(payWay)?.let {
                when (it) {
                    PayItemEnum.YEEZFB -> {
                        if (!AliPay.isInstalled(activity)) {
                            showShortToast("请先安装支付宝，再使用支付宝支付")
                            return 99
                        }
                        payUrl?.let { openInBrowser(activity, it) }
                    }
                    PayItemEnum.YEEWX -> {
                        val wxApi = MiteVia.AppInfo.getWxApi()
                        // When getWxApi returns null the install check is skipped and the page
                        // still opens.
                        if (wxApi != null) {
                            if (!wxApi.isWXAppInstalled) {
                                showShortToast("请先安装微信，再使用微信支付")
                                return 99
                            }
                        }
                        payUrl?.let { openWebPage(activity, it) }
                    }
                    PayItemEnum.ZFB, PayItemEnum.HBFQ -> {
                        if (!AliPay.isInstalled(activity)) {
                            showShortToast("请先安装支付宝，再使用支付宝支付")
                            return 99
                        }
                        // The callback is null, so the caller of payByWay never hears the payment
                        // result; the return value only says whether a launch was tried.
                        payWeChatBean?.let { launchPay(activity, it, null) }
                    }
                    PayItemEnum.WX -> {
                        val wxApi = MiteVia.AppInfo.getWxApi()
                        if (wxApi != null) {
                            if (!wxApi.isWXAppInstalled) {
                                showShortToast("请先安装微信，再使用微信支付")
                                return 99
                            }
                        }
                        payWeChatBean?.let { payWeChat(it, activity, null) }
                    }
                    else -> {
                    }
                }
            }
            // 0 means a launch was tried or nothing matched, not that the payment succeeded; a
            // null payUrl or bean also ends here with nothing opened.
            return 0
        }

        /**
         * 开启微信支付
         */
        fun payWeChat(
            payInfo: PayResultBean,
            activity: AppCompatActivity,
            listener: WxPayCallback?
        ) {
            // The seven PayResultBean fields are passed in this order; if buildPayReq returns null
            // no request is sent and the listener is never called.
            val payReq = WxPay.buildPayReq(
                payInfo.appid,
                payInfo.partnerid,
                payInfo.prepayid,
                payInfo.packageInfo,
                payInfo.noncestr,
                payInfo.timestamp,
                payInfo.sign
            )
            payReq?.let {
                WxPay(WeakReference(activity))
                    .pay(it, listener)
            }
        }

        /**
         * 去浏览器打开支付页面处理支付
         * @param payUrl 支付的页面Url
         */
        fun openInBrowser(activity: Activity, payUrl: String) {
            // ACTION_VIEW hands the URL to whichever installed app the system picks for it.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(payUrl)
            activity.startActivity(intent)
        }

        /**
         * 显示支付页面处理支付
         * @param payUrl 支付的页面Url
         */
        fun openWebPage(activity: Activity, payUrl: String) {
            // Unlike openInBrowser, this routes the URL through UriRouter rather than a direct
            // view intent.
            UriRouter.openUrl(activity, payUrl)
        }
    }
}
