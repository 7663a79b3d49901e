/*
 * Turns color strings and hex Long literals into ARGB ints, and builds a background drawable with
 * equal corner radii. parseColor widens shorthand #RGB and #ARGB by doubling each digit before
 * Color.parseColor sees it. toArgbColor adds full alpha to values that fit in 24 bits.
 */
package com.elravia.base.ext

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.elravia.base.ui.drawable.DrawableBuilder

@ColorInt
fun parseColor(colorString: String): Int {
    if (colorString[0] == '#') {
        // 处理简写颜色代码 #RGB / #ARGB，转换为 #RRGGBB / #AARRGGBB
        if (colorString.length == 4 || colorString.length == 5) {
            val sb = StringBuffer(10).apply { append('#') }
            for (i in 1 until colorString.length)
                // For example, #F0A becomes #FF00AA, and #8F0A becomes #88FF00AA.
                sb.append(colorString[i]).append(colorString[i])
            return Color.parseColor(sb.toString())
        }
    }
    return Color.parseColor(colorString)
}

fun Int.toColorInt(): Int {
    return (this.toLong() and 0xFFFFFFFFL).toArgbColor()
}

fun Long.toArgbColor(): Int {
    // Values up to 0xFFFFFF get alpha FF, so 0x123456 becomes 0xFF123456 and 0 becomes opaque
    // black.
    if (this <= 0xFFFFFF) {
        val argbColor = 0xFF000000 or this
        return argbColor.toInt()
    }
    if (this <= 0xFFFFFFFF) {
        return this.toInt()
    }
    val colorString = this.toString(16)
    throw IllegalArgumentException("不是颜色值:$colorString")
}

fun createDrawable(
    @ColorInt backgroundColor: Int,
    @Px cornerRadius: Int
): Drawable {
    return DrawableBuilder(backgroundColor).apply {
        setTopLeftRadius(cornerRadius)
        setTopRightRadius(cornerRadius)
        setBottomRadius(cornerRadius)
    }.build()
}
