/*
 * Chainable extensions set width, height and margins on ViewGroup.LayoutParams and return the
 * receiver typed as T. The dp setters convert positive values through dpToPxInt and leave zero or
 * negative values unchanged, so the MATCH_PARENT and WRAP_CONTENT constants pass through intact.
 * The Px, Fill and Wrap helpers write their values directly. The margin setters need
 * MarginLayoutParams, and newWrapParams does not return that type.
 */
package com.elravia.base.ui.view

import android.view.ViewGroup

/**
 * 用于一般情况下的,设置LayoutParams<br>
 */
fun <T : ViewGroup.LayoutParams> T.Fill(): T {
    width = ViewGroup.LayoutParams.MATCH_PARENT
    height = ViewGroup.LayoutParams.MATCH_PARENT
    return this
}

fun <T : ViewGroup.LayoutParams> T.height(height: Int) = apply {
    // Only positive values are treated as dp. height(40) is converted, height(-1) stays
    // MATCH_PARENT, height(-2) stays WRAP_CONTENT and 0 stays 0.
    if (height > 0) {
        this.height = dpToPxInt(height)
    } else {
        this.height = height
    }
}

/**
 * Uses the same sign check and conversion as height.
 */
fun <T : ViewGroup.LayoutParams> T.heightDp(height: Int) = apply {
    if (height > 0) {
        this.height = dpToPxInt(height)
    } else {
        this.height = height
    }
}

fun <T : ViewGroup.LayoutParams> T.heightFill(): T {
    height = ViewGroup.LayoutParams.MATCH_PARENT
    return this
}

/**
 * Writes raw pixels, with no conversion and no sign check.
 */
fun <T : ViewGroup.LayoutParams> T.heightPx(height: Int): T {
    this.height = height
    return this
}

fun <T : ViewGroup.LayoutParams> T.heightWrap(): T {
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    return this
}

/**
 * LayoutParams初始化 <br>
 */
fun newWrapParams(): ViewGroup.LayoutParams {
    return ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}

fun <T : ViewGroup.MarginLayoutParams> T.marginBottom(margin: Int): T {
    this.bottomMargin = dpToPxInt(margin)
    return this
}

fun <T : ViewGroup.MarginLayoutParams> T.marginLeft(margin: Int): T {
    this.leftMargin = dpToPxInt(margin)
    return this
}

fun <T : ViewGroup.MarginLayoutParams> T.marginRight(margin: Int): T {
    this.rightMargin = dpToPxInt(margin)
    return this
}

fun <T : ViewGroup.MarginLayoutParams> T.marginTop(margin: Int): T {
    this.topMargin = dpToPxInt(margin)
    return this
}

/**
 * Converts once and applies the same pixel value to all four sides.
 */
fun <T : ViewGroup.MarginLayoutParams> T.margins(margin: Int): T {
    val pxInt = dpToPxInt(margin)
    this.setMargins(pxInt, pxInt, pxInt, pxInt)
    return this
}

fun <T : ViewGroup.MarginLayoutParams> T.margins(left: Int, top: Int, right: Int, bottom: Int): T {
    this.setMargins(dpToPxInt(left), dpToPxInt(top), dpToPxInt(right), dpToPxInt(bottom))
    return this
}

/**
 * height defaults to width, so size(24) gives a square. Both sides pass the same sign check, so
 * size(-1) makes both match the parent.
 */
fun <T : ViewGroup.LayoutParams> T.size(width: Int, height: Int = width): T {
    this.widthDp(width);this.heightDp(height);return this
}

fun <T : ViewGroup.LayoutParams> T.widthDp(width: Int) = apply {
    if (width > 0) {
        this.width = dpToPxInt(width)
    } else {
        this.width = width
    }
}

fun <T : ViewGroup.LayoutParams> T.widthFill(): T {
    width = ViewGroup.LayoutParams.MATCH_PARENT
    return this
}

fun <T : ViewGroup.LayoutParams> T.widthWrap(): T {
    width = ViewGroup.LayoutParams.WRAP_CONTENT
    return this
}

fun <T : ViewGroup.LayoutParams> T.wrap(): T {
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    width = ViewGroup.LayoutParams.WRAP_CONTENT
    return this
}
