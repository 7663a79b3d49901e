/*
 * Chainable TextView extensions set text, gravity, colour, size, minimum width and a right-side
 * image. Each one returns the receiver typed as T, so the calls can be stacked. The colour and
 * size shortcuts go through textColor and textSizeSp, using values from ColorPalette and
 * TextSizes. Width and drawable padding are given in dp and pass through dpToPxInt.
 */
@file:JvmName("TextViewKt")

package com.elravia.base.ui.view

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.elravia.base.color.ColorPalette
import com.elravia.base.config.theme.TextSizes
import com.elravia.base.config.theme.defaultDrawablePadding
import com.elravia.base.ui.drawable.DrawableFactory
import com.elravia.base.ui.drawable.sized

/**
 * 通用配置TextView
 */
fun <T : TextView> T.ellipsizeMarquee() = apply { ellipsize = TextUtils.TruncateAt.MARQUEE }

fun <T : TextView> T.gravity(gravity: Int) = apply { setGravity(gravity) }

fun <T : TextView> T.gravityCenter() = apply { setGravity(Gravity.CENTER) }

fun <T : TextView> T.gravityCenterVertical() = apply { setGravity(Gravity.CENTER_VERTICAL) }

/**
 * Uses absolute LEFT rather than START, so in right-to-left layouts the text stays on the left.
 */
fun <T : TextView> T.gravityLeftCenter() = apply { setGravity(Gravity.LEFT or Gravity.CENTER_VERTICAL) }

fun <T : TextView> T.hint(text: String) = apply { hint = text }

fun <T : TextView> T.miniWidthDp(width: Int) = apply { minWidth = dpToPxInt(width) }

/**
 * The left, top and bottom slots are passed as null, so any drawables already set there are
 * cleared.
 */
fun <T : TextView> T.rightImage(resId: Int, width: Int, padding: Int = defaultDrawablePadding()) = apply {
    val drawable = DrawableFactory.resolveDrawable(resId)
    // setCompoundDrawables draws with the drawable's current bounds, not its intrinsic size, so
    // the drawable must be sized before it is attached.
    drawable.sized(width)
    setCompoundDrawables(null, null, drawable, null)
    compoundDrawablePadding = dpToPxInt(padding)
}

/**
 * Sets fake bold on the view's own paint instead of changing the typeface.
 */
fun <T : TextView> T.setBold(boolean: Boolean) = apply { paint.isFakeBoldText = boolean }

fun <T : TextView> T.singleLine() = apply { isSingleLine = true }

fun <T : TextView> T.text(text: String?) = apply { setText(text) }

fun <T : TextView> T.textColor(color: Int) = apply { setTextColor(color) }

fun <T : TextView> T.textColorMajor() = textColor(ColorPalette.green)

fun <T : TextView> T.textColorMinor() = textColor(ColorPalette.blue)

fun <T : TextView> T.textColorTip() = textColor(ColorPalette.skyBlue)

fun <T : TextView> T.textColorWhite() = textColor(ColorPalette.white)

fun <T : TextView> T.textSizeBig() = textSizeSp(TextSizes.big())

fun <T : TextView> T.textSizeNormal() = textSizeSp(TextSizes.normal())

/**
 * The size is in sp, so it scales with the user's font-size setting.
 */
fun <T : TextView> T.textSizeSp(sp: Int) = apply {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat())
}

fun <T : TextView> T.textSizeTiny() = textSizeSp(TextSizes.tiny())

fun <T : TextView> T.textSizeTitle() =textSizeSp(TextSizes.title())
