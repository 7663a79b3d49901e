/*
 * Creates oval GradientDrawables from a configuration block: the block fills a fresh ShapeConfig,
 * then build copies its color, stroke and size onto the drawable.
 */
package com.elravia.base.ui.drawable

import android.graphics.drawable.GradientDrawable
import com.elravia.base.color.ColorPalette
import com.elravia.base.ui.view.dpToPxInt

object ShapeBuilder {
    fun build(block: ShapeConfig.() -> Unit): GradientDrawable {
        val config = ShapeConfig()
        block(config)

        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            config.solidColor?.let { setColor(it) }
            // A stroke is drawn only for a positive width, and always in white, since strokeColor
            // cannot be changed.
            if (config.strokeWidth > 0)
                setStroke(config.strokeWidth, config.strokeColor)
            if (config.width > 0 && config.height > 0) {
                setSize(config.width, config.height)
            }
        }
    }

    open class ShapeBase {
        var strokeWidth = 0
        val strokeColor = ColorPalette.white
    }

    open class ShapeColorSize : ShapeBase() {
        var solidColor: Int? = null
        var width = 0
        var height = 0

        /**
         * Stores pixel values converted from dp here, so setSize in build receives pixels.
         */
        fun size(size: Int, height: Int = size) {
            this.width = size.dpToPxInt()
            this.height = height.dpToPxInt()
        }
    }

    class ShapeConfig : ShapeColorSize()
}
