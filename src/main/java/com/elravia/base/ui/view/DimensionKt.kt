/*
 * Converts dp to pixels in three ways. The px extensions use MiteVia.AppInfo.density() and round
 * to nearest. Context.dp rounds the same way with the context's own display metrics. dpToPxSystem
 * uses system metrics and truncates. Results from the three can differ by a pixel. The file also
 * has a helper that hides the soft keyboard for the focused view.
 */
@file:JvmName("DimensionKt")

package com.elravia.base.ui.view

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.elravia.base.util.MiteVia

inline val Float.px: Int
    /**
     * Adding 0.5 then truncating rounds positive values: at density 2.75, 10dp gives 27.5 + 0.5 =
     * 28.0, so 28 px.
     */
    inline get() = (this * MiteVia.AppInfo.density() + 0.5f).toInt()

inline val Int.px: Int
    inline get() = (this * MiteVia.AppInfo.density() + 0.5f).toInt()

fun dpToPxInt(dp: Int): Int = dp.px

fun Float.dpToPx(): Int = px

/**
 * Without the rename this would compile to the same static signature as dpToPxInt(Int) above and
 * clash.
 */
@JvmName("dpToPxIntOf")
fun Int.dpToPxInt(): Int = px

inline val Context.displayMetrics: DisplayMetrics
    inline get() {
        return this.resources.displayMetrics
    }

/**
 * This uses the Context's resources instead of MiteVia's density, which follows any per-context
 * configuration.
 */
inline fun Context.dp(dpValue: Int): Int {
    return (dpValue * displayMetrics.density + 0.5f).toInt()
}

/**
 * Here toInt() truncates instead of rounding: at density 2.75, 3dp gives 8.25, so 8 px.
 */
inline fun dpToPxSystem(dpValue: Int): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue.toFloat(), displayMetrics
    ).toInt()
}


inline fun FragmentActivity.hideInputMethod() {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val currentFocus = currentFocus
    // With no focused view nothing is hidden, because a window token is needed.
    currentFocus?.let {
        if (inputManager.isActive) {
            inputManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
