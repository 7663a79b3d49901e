/*
 * Handles JPush callbacks: custom messages are rebroadcast inside the app, and an opened
 * notification sends the user to login, to merchant selection, or to MainActivity with a URL from
 * the notification extras. Notification-button clicks are only logged. The open handler checks in
 * a fixed order: login first, then shop selection, and it uses the URL only when both checks pass.
 */
package com.MIRIVO.sph.jpush

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.annotation.Keep
import app.cache.store.CacheHolder
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.MIRIVO.sph.business.common.router.seller.SellerNavigator
import com.MIRIVO.sph.business.main.MainActivity
import com.MIRIVO.sph.business.user.login.LoginManager
import com.elravia.base.util.AppPrefs
import com.mitevia.xsutil.json.GsonUtils as JsonHelper

@SuppressLint("LogNotTimber")
class SpJPushMessageReceiver : JPushMessageReceiver() {

    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        Log.e(tag, "[onMultiActionClicked] 用户点击了通知栏按钮")
    }

    @Keep
    class NotificationInfo {
        var protocalUrl: String? = null
    }

    private val tag = "PushMessageReceiver"

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        Log.e(tag, "[onMessage] $customMessage")

        val usr = "com.jiguang.demo.message"
        val msgIntent = Intent(usr)
        // Setting the package means only this app's receivers get the broadcast.
        msgIntent.setPackage(context.packageName)
        msgIntent.putExtra("msg", customMessage.message)
        context.sendBroadcast(msgIntent)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        Log.e(tag, "[onNotifyMessageOpened] $message")

        try {
            val info = JsonHelper.instance.fromJson(message.notificationExtras,NotificationInfo::class.java)

            val isLogin = AppPrefs.instance.isLoggedIn
            if (!isLogin){
                LoginManager.login(context)
                return
            }

            // Only the exact stored string "1" counts as having chosen a shop, and any other
            // stored value fails the check.
            val isChooseShop = "1" == CacheHolder.instance.readString("isSelectedShop")
            if (!isChooseShop){
                SellerNavigator.instance.openSplashSelectMerchant()
                return
            }
            // A null info or an empty URL ends the tap with no navigation.
            if (!info?.protocalUrl.isNullOrEmpty()){
                val intent = Intent(context, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("protocolUrl",info?.protocalUrl)
                }
                context.startActivity(intent)
            }
        } catch (e: Error) {
            Log.e(tag, "onNotifyMessageOpened error:$e")
        }

    }
}
