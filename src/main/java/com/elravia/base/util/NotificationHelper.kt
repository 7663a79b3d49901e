/*
 * Checks whether the app may show notifications and opens the system screen where the user can
 * change that. On Android O and later, the check also requires the app's fixed notification
 * channel to have nonzero importance. If that channel does not exist yet, the check creates it
 * first, so calling the check also registers the channel.
 */
package com.elravia.base.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.elravia.base.XsBaseApplication

object NotificationHelper {

    fun isNotificationEnabled(): Boolean {
        val application = XsBaseApplication.application
        val isEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled()
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var notificationChannel = manager.getNotificationChannel("com.MIRIVO.sph.notifyChannel.first")
            if (notificationChannel == null) {
                val channel = NotificationChannel("com.MIRIVO.sph.notifyChannel.first", "应用推送消息", NotificationManager.IMPORTANCE_HIGH)
                manager.createNotificationChannel(channel)
                notificationChannel = manager.getNotificationChannel("com.MIRIVO.sph.notifyChannel.first")
            }
            // Importance 0 is IMPORTANCE_NONE, which means the user blocked this channel even
            // though app-level notifications are on.
            return isEnabled && notificationChannel.importance != 0
        }
        return isEnabled
    }

    fun openNotificationSettings(context: Context?) {
        val intent = Intent().apply {
            // Each branch sets the action and extras that the settings screen reads in its Android
            // version range. Below Lollipop it opens the app details page instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", context?.packageName)
                putExtra("app_uid", context?.applicationInfo?.uid)
            } else {
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                data = Uri.fromParts("package", context?.packageName, null)
            }
            // Needed because the context may not be an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // With a null context, the intent is built but nothing is started.
        context?.startActivity(intent)
    }
}
