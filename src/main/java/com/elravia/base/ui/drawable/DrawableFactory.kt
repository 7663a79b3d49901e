/*
 * Builds ready-made drawables for views: solid colors, small oval dots, a rounded outline that
 * changes stroke color when pressed, and theme-aware resource lookups. Resource drawables go
 * through resolveDrawable, and sizedDrawable then sets their bounds through the dp extension.
 * State-based backgrounds are assembled through stateSelector.
 */
package com.elravia.base.ui.drawable

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import com.elravia.base.color.ColorPalette
import com.elravia.base.util.MiteVia
import compat.sdk.VersionCheck

object DrawableFactory {

    fun colorDrawable(@ColorInt color: Int): ColorDrawable {
        return ColorDrawable(color)
    }

    fun grayBorderDrawable(): Drawable {
        return ShapeBuilder.build {
            size(15)
            solidColor = ColorPalette.gray
        }
    }

    /**
     * The two layers differ only in stroke color: silver for the normal layer, and cyan for the
     * one passed as the selector's second drawable.
     */
    fun pressedBackground(): Drawable {
        val normalBg = GradientBuilder(ColorPalette.white).run {
            radius = 6
            setStroke(1, ColorPalette.silver)
            build()
        }
        val pressedBg = GradientBuilder(ColorPalette.white).run {
            radius = 6
            setStroke(1, ColorPalette.cyan)
            build()
        }
        return stateSelector(normalBg, pressedBg)
    }

    fun resolveDrawable(resId: Int): Drawable {
        // Passes the app theme when the version check reports M or later; otherwise it uses the
        // single-argument lookup, which resolves without a theme.
        return if (VersionCheck.instance.isAtLeastM()) {
            MiteVia.resource.getDrawable(resId, MiteVia.app.theme)
        } else
            MiteVia.resource.getDrawable(resId)
    }

    fun sizedDrawable(res: Int, size: Int): Drawable {
        return resolveDrawable(res).sized(size, size)
    }

    fun stateSelector(
        normal: Drawable,
        focusedImage: Drawable
    ): StateListDrawable {
        return StateListBuilder(normal)
            .apply { add(focusedImage) }
            .build()
    }

    fun whiteRoundDrawable(): Drawable {
        return ShapeBuilder.build {
            size(15)
            solidColor = ColorPalette.white
        }
    }
}
