/*
 * Works only through reflection on EMUI classes, so on devices without them the calls end in the
 * catch blocks.
 */
package com.mitevia.xsutil.device

import android.content.Context
import android.view.Window

/** Notch handling through EMUI's own API (before Android P); false/no-op where it is absent. */
object HuaweiNotch {
    @JvmStatic
    fun hasNotchInScreen(context: Context): Boolean = try {
        // Loaded through the app's class loader; a missing class or method gives false.
        val util = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
        util.getMethod("hasNotchInScreen").invoke(null) as Boolean
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun setFullScreenWindowLayoutInDisplayCutout(window: Window) {
        try {
            val ex = Class.forName("com.huawei.android.view.LayoutParamsEx")
            // The wrapper is built around the window's current attributes object, and the flag is
            // added through that wrapper.
            val params = ex.getConstructor(android.view.WindowManager.LayoutParams::class.java).newInstance(window.attributes)
            ex.getMethod("addHwFlags", Int::class.javaPrimitiveType).invoke(params, 0x00010000)
        } catch (e: Exception) {
        }
    }
}
