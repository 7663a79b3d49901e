@file:JvmName("ToastExtKt")

package com.elravia.base.ext

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes
import com.elravia.base.util.MiteVia

fun Context.toast(
    content: String,
    duration: Int = Toast.LENGTH_SHORT,
) {
    // The application context keeps the toast from holding the calling Activity.
    Toast.makeText(applicationContext, content, duration).show()
}

fun showShortToast(context: Context, content: String) {
    context.toast(content)
}

fun showShortToast(content: String) = showToast(content)

fun Context.longToast(content: String) {
    toast(content, Toast.LENGTH_LONG)
}

fun Context.toast(
    @StringRes strId: Int,
    duration: Int = Toast.LENGTH_SHORT,
) {
    toast(getString(strId), duration)
}

fun Any.toast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    // Only this overload skips empty content. The receiver is unused; the toast always comes from
    // MiteVia.appContext.
    if (!TextUtils.isEmpty(content)) MiteVia.appContext.toast(content, duration)
}

/** A short toast from the application context. */
fun showToast(content: String?) {
    MiteVia.appContext.toast(content ?: "")
}

/** A short toast, unless the message is null or empty. */
fun showToastIfNotEmpty(content: String?) {
    if (content != null && content.isNotEmpty()) MiteVia.appContext.toast(content)
}
