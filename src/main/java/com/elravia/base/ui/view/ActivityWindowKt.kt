/*
 * Window helpers for activities. The first makes the status bar transparent and lets the layout
 * extend beneath it. The second lets content draw into a display cutout: it uses the platform
 * cutout mode on Android P and later, and before that it uses vendor helpers for EMUI and MIUI
 * when those report a notch. Both change the activity's window, so call them before the content is
 * shown, typically in onCreate. On older or unmatched devices both do nothing.
 */
package com.elravia.base.ui.view

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.mitevia.xsutil.device.HuaweiNotch
import com.mitevia.xsutil.device.MiUI
import com.mitevia.xsutil.device.RomUtil
import compat.sdk.VersionCheck

/**
 * Despite the name, this makes the status bar transparent with content drawn beneath it. It does
 * nothing before Lollipop or when there is no window.
 */
inline fun AppCompatActivity.hideNavigationBar() {

    if (VersionCheck.isLollipopOrLater()) {
        window?.let {

            // The translucent flags are cleared because statusBarColor has no effect while
            // FLAG_TRANSLUCENT_STATUS is set.
            it.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )

            //透明状态栏，布局延伸到状态栏下方
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the window to paint
            // statusBarColor.
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT
        }
    }
}

fun AppCompatActivity.notchAdapter() {
    /** 适配刘海屏  */
    if (VersionCheck.isPieOrLater()) {
        window.apply {
            // The params are changed and then assigned back, because editing them alone does not
            // update the window.
            val attributes = attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            this.attributes = attributes
        }
    } else if (RomUtil.isEmui() && HuaweiNotch.hasNotchInScreen(this)) {
        HuaweiNotch.setFullScreenWindowLayoutInDisplayCutout(window)
    } else if (RomUtil.isMiui() && MiUI.hasNotchInScreen(this)) {
        MiUI.setFullScreenWindowLayoutInDisplayCutout(window)
    }

}
