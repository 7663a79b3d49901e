/*
 * Sets the text paint to fill and stroke once, at construction.
 */
package com.mitevia.xsview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

/**
 * TextView drawn medium-bold: the glyphs are filled and stroked with a thin line, heavier than the
 * normal weight and lighter than a bold typeface.
 */
class MidBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        // The width is in pixels, not dp, so the added thickness is the same number of px on every
        // screen and looks lighter on denser ones.
        paint.strokeWidth = 0.8f
    }
}
