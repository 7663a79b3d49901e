/*
 * Android helpers that read app resources and package info through MiteVia.appContext, plus one
 * that changes an activity window's alpha.
 */
@file:JvmName("ContextExtKt")

package com.elravia.base.ext

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.NameNotFoundException
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.elravia.base.util.MiteVia

fun Context.setBackgroundAlpha(alpha: Float) {
    // Contexts that are not an Activity are ignored, since only an Activity has a window here.
    val act = this.let { it as? Activity } ?: return
    val window = act.window
    val params = window.attributes
    params.alpha = alpha
    // Assigning back through setAttributes pushes the change to the window.
    window.attributes = params
}

fun getAppVersionName(): String {
    val context = MiteVia.appContext
    val packageManager = context.packageManager // 获取packagemanager
    var packInfo: PackageInfo?
    var version = ""
    try {
        packInfo = packageManager.getPackageInfo(context.packageName, 0)
        if (packInfo != null) {
            // Yields an empty string when the package is not found or versionName is null.
            version = packInfo.versionName ?: ""
        }
    } catch (e: NameNotFoundException) {
        e.printStackTrace()
    }
    return version
}

fun getStringById(@StringRes resId: Int): String {
    return MiteVia.appContext.getString(resId)
}

fun getResColor(@ColorRes resId: Int): Int = resId.getColorValue()

fun @receiver:ColorRes Int.getColorValue(): Int {
    return androidx.core.content.ContextCompat.getColor(MiteVia.appContext, this)
}
