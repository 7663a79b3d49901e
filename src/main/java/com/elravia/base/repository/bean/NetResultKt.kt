/*
 * Reacts to a response's code and popup info. Code 100 sends a logout broadcast and a go-to-login
 * broadcast and returns false. Any other code returns true and may open a dialog activity carrying
 * the PopInfoBean. Callers can use false to stop handling the response.
 */
package com.elravia.base.repository.bean

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elravia.base.XsBaseApplication
import com.elravia.base.ext.isNotEmpty

/**
 * 处理登出及弹框等，code为100时返回false
 */
fun <T> BaseResponse<out T>.checkNetResult(): Boolean {
    return when (code) {
        //本地登出
        100 -> {
            // The local broadcast goes to in-process receivers only, and the next line sends a
            // system-wide broadcast through the application context.
            LocalBroadcastManager.getInstance(XsBaseApplication.instance)
                .sendBroadcast(Intent("intent_logout_local"))
            //跳转登录
            XsBaseApplication.instance.sendBroadcast(Intent("com.MIRIVO.sph.go_login"))
            false
        }
        else -> {
            //弹框
            popInfoBean?.let {
                // The infix `and` evaluates all three checks with no short-circuit. The dialog
                // opens only when button title, content and title are all non-empty.
                val flag =
                    it.buttonTitle.isNotEmpty() and it.content.isNotEmpty() and it.title.isNotEmpty()
                if (flag) {
                    // This starts from the application context rather than an Activity, so
                    // FLAG_ACTIVITY_NEW_TASK is required or Android throws.
                    XsBaseApplication.instance.startActivity(
                        Intent("com.MIRIVO.sph.SpNetDialogAct").apply {
                            // It can go into the Intent as an extra because PopInfoBean is
                            // Serializable.
                            putExtra("key_net_dialog_bean", popInfoBean)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                }
            }
            true
        }
    }
}
