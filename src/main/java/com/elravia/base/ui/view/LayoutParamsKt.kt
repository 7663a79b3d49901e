/*
 * Builders for LinearLayout.LayoutParams. Factories return wrap-content params or zero-width
 * params for weighted rows, and chainable extensions set gravity and weight. createParams starts
 * from wrap-content on both axes and runs a configuration lambda on the new params.
 */
package com.elravia.base.ui.view

import android.view.Gravity
import android.widget.LinearLayout

/**
 * 宽度为0，高度自适应
 */
inline fun weightWidthParams(): LinearLayout.LayoutParams =
    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)

/**
 * Both dimensions are WRAP_CONTENT.
 */
inline fun wrapContentParams(): LinearLayout.LayoutParams =
    LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )


/**
 * LEFT is absolute, so it stays on the left in right-to-left layouts.
 */
inline fun <T : LinearLayout.LayoutParams> T.gravityLeftCenter(): T {
    this.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
    return this
}

inline fun <T : LinearLayout.LayoutParams> T.gravityCenterVertical(): T {
    this.gravity = Gravity.CENTER_VERTICAL
    return this
}

/**
 * Because apply returns the receiver, the lambda's return value is discarded and only changes made
 * to the receiver count; for example, createParams { weight(1) } gives wrap-content params with
 * weight 1.0.
 */
fun createParams(f: LinearLayout.LayoutParams.() -> LinearLayout.LayoutParams):
        LinearLayout.LayoutParams = LinearLayout.LayoutParams(
    LinearLayout.LayoutParams.WRAP_CONTENT,
    LinearLayout.LayoutParams.WRAP_CONTENT
).apply { f() }


inline fun <T : LinearLayout.LayoutParams> T.weight(weight: Float): T = apply {
    this.weight = weight
}

/**
 * This delegates to the Float overload, so weight(2) sets 2.0f.
 */
inline fun <T : LinearLayout.LayoutParams> T.weight(weight: Int): T = apply {
    this.weight(weight.toFloat())
}
