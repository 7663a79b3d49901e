/*
 * An overlay that a screen or StateLayout shows over its content while work runs. show sets the
 * message, makes the overlay visible and raises it above its siblings; hide makes it gone.
 */
package com.elravia.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A full-size overlay with a spinner and an optional message; gone until show().
 */
class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val messageView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        // Being clickable, the overlay consumes taps, so views beneath it cannot be used while it
        // shows.
        isClickable = true
        visibility = GONE
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(messageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
    }

    @JvmOverloads
    fun show(message: String? = null) {
        // A null message clears any earlier text.
        messageView.text = message ?: ""
        visibility = VISIBLE
        // bringToFront reorders the parent's children so the overlay draws over views added after
        // it.
        bringToFront()
    }

    fun hide() {
        visibility = GONE
    }

    /** True while shown. */
    fun getIsShowing(): Boolean = visibility == VISIBLE
}
