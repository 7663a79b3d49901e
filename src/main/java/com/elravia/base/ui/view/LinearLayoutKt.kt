/*
 * Chainable LinearLayout helpers that set orientation and add a child with params built by
 * createParams.
 */
package com.elravia.base.ui.view

import android.view.View
import android.widget.LinearLayout

inline fun <T : LinearLayout> T.horizontal(): T {
    this.orientation = LinearLayout.HORIZONTAL
    return this
}

inline fun <T : LinearLayout> T.vertical(): T {
    this.orientation = LinearLayout.VERTICAL
    return this
}


/**
 * f must be noinline because it is passed on as a value to createParams, which is not inline.
 */
inline fun <T : LinearLayout> T.addViewParam(
    view: View,
    noinline f: LinearLayout.LayoutParams.() -> LinearLayout.LayoutParams
): T {
    this.addView(view, createParams(f))
    return this
}
