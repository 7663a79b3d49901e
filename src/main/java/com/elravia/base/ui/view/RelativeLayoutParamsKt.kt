/*
 * Chainable extensions add RelativeLayout positioning rules to layout params, and the factories
 * create WRAP_CONTENT params to start the chain. Each extension calls addRule on its receiver and
 * returns that same receiver typed as T, so wrapLayoutParams().below(title).parentLeft() builds
 * one object.
 */
package com.elravia.base.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

/**
 * The rule stores anchor.id, so the anchor needs an id set and must be a sibling in the same
 * RelativeLayout.
 */
fun <T : RelativeLayout.LayoutParams> T.alignRight(anchor: View) =
    apply { addRule(RelativeLayout.ALIGN_RIGHT, anchor.id) }

fun <T : RelativeLayout.LayoutParams> T.below(anchor: View) =
    apply { addRule(RelativeLayout.BELOW, anchor.id) }

fun <T : RelativeLayout.LayoutParams> T.centerInParent() =
    apply { addRule(RelativeLayout.CENTER_IN_PARENT) }

fun <T : RelativeLayout.LayoutParams> T.centerVertical() =
    apply { addRule(RelativeLayout.CENTER_VERTICAL) }


fun <T : RelativeLayout.LayoutParams> T.parentBottom() =
    apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }

fun <T : RelativeLayout.LayoutParams> T.parentLeft() =
    apply { addRule(RelativeLayout.ALIGN_PARENT_LEFT) }

fun <T : RelativeLayout.LayoutParams> T.parentRight() =
    apply { addRule(RelativeLayout.ALIGN_PARENT_RIGHT) }

fun <T : RelativeLayout.LayoutParams> T.parentTop() =
    apply { addRule(RelativeLayout.ALIGN_PARENT_TOP) }

/**
 * 默认wrap_content
 */
val defaultLayoutParams
    get() = wrapLayoutParams()

/**
 * Each call builds a new object, so every read of defaultLayoutParams gives a separate instance.
 */
fun wrapLayoutParams() = RelativeLayout.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
)

/**
 * The lambda runs inside apply, so its return value is discarded and only its changes to the
 * receiver count.
 */
fun layoutParams(f: RelativeLayout.LayoutParams.() -> RelativeLayout.LayoutParams) =
    RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply { f() }

fun <T : RelativeLayout.LayoutParams> T.toLeftOf(anchor: View) =
    apply { addRule(RelativeLayout.LEFT_OF, anchor.id) }

fun <T : RelativeLayout.LayoutParams> T.toRightOf(anchor: View) =
    apply { addRule(RelativeLayout.RIGHT_OF, anchor.id) }
