/*
 * a converts dp to pixels with the system display density, b offsets half the layout width by
 * position steps, and c halves a number.
 */
package com.zhpan.indicator.c

import android.content.res.Resources
import com.zhpan.indicator.b.b

object a {
    @JvmStatic
    fun a(dp: Float):Int{
        val displayMetrics = Resources.getSystem().displayMetrics
        // Adding 0.5 before truncation rounds to nearest; for example, 10dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28.
        return (dp * displayMetrics.density + 0.5f).toInt()
    }

    fun b(indicatorOptions: b, layoutWidth: Float, position: Int): Float {
        // For example, a layoutWidth of 300, with f() + l() equal to 20, at position 2 gives 150 +
        // 40 = 190.
        return layoutWidth / 2 + (indicatorOptions.f() + indicatorOptions.l()) * position
    }

    fun c(number: Float): Float {
        return number / 2
    }

}
