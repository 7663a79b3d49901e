package com.garrolia.basekit.utils

import android.util.TypedValue
import androidx.annotation.ColorRes
import com.elravia.base.XsBaseApplication

/** Colour value of a colour resource, from the application context. */
fun getColor(@ColorRes resId: Int): Int = StringUtils2.getColor(resId)

/** Dp to px at the application's density. */
fun Float.dpToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this, XsBaseApplication.instance.resources.displayMetrics)
