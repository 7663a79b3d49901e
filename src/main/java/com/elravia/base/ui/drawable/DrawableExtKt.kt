/*
 * Adds a Drawable extension that sets bounds from dp sizes and returns the same drawable.
 */
package com.elravia.base.ui.drawable

import android.graphics.drawable.Drawable
import com.elravia.base.ui.view.dpToPxInt

fun Drawable.sized(width: Int, height: Int = width): Drawable {
    return apply {
        setBounds(0, 0, width.dpToPxInt(), height.dpToPxInt())
    }
}
