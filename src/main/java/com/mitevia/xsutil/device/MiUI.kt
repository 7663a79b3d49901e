/*
 * Both calls go through reflection, and any failure is swallowed: hasNotchInScreen returns false
 * and the other call changes nothing.
 */
package com.mitevia.xsutil.device

import android.annotation.SuppressLint
import android.content.Context
import android.view.Window

/** Notch handling through MIUI's system property and window flags (before Android P). */
object MiUI {
    @JvmStatic
    @SuppressLint("PrivateApi")
    fun hasNotchInScreen(context: Context): Boolean = try {
        val props = Class.forName("android.os.SystemProperties")
        // Reads the property with a default of 0, so only a value of 1 counts as a notch.
        props.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType).invoke(null, "ro.miui.notch", 0) == 1
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun setFullScreenWindowLayoutInDisplayCutout(window: Window) {
        try {
            // addExtraFlags is looked up on the window's runtime class, with the three flags OR-ed
            // into one argument.
            window.javaClass.getMethod("addExtraFlags", Int::class.javaPrimitiveType)
                .invoke(window, 0x00000100 or 0x00000200 or 0x00000400)
        } catch (e: Exception) {
        }
    }
}
