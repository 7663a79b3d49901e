/*
 * Builders for plain background drawables. Each holds its settings in fields changed by setters
 * and makes a fresh GradientDrawable or StateListDrawable on every build, so one builder can
 * produce several copies.
 */
package com.elravia.base.ui.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.Px

/** A solid rectangle with its own radius per corner (the bottom corners share one). */
class DrawableBuilder(@ColorInt private val color: Int) {
    private var topLeft = 0f
    private var topRight = 0f
    private var bottom = 0f

    fun setTopLeftRadius(@Px radius: Int) = apply { topLeft = radius.toFloat() }

    fun setTopRightRadius(@Px radius: Int) = apply { topRight = radius.toFloat() }

    fun setBottomRadius(@Px radius: Int) = apply { bottom = radius.toFloat() }

    fun build(): Drawable = GradientDrawable().apply {
        setColor(color)
        // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
        // setTopLeftRadius(8) alone gives {8,8,0,0,0,0,0,0}.
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottom, bottom, bottom, bottom)
    }
}

/** A solid rounded rectangle with an optional stroke; radius and stroke width in dp. */
class GradientBuilder(@ColorInt private val color: Int) {
    var radius = 0
    private var strokeWidth = 0
    private var strokeColor = 0

    fun setStroke(width: Int, @ColorInt color: Int) {
        strokeWidth = width
        strokeColor = color
    }

    fun build(): Drawable = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius.dpToPxIntF()
        // A stroke width of 0 or less draws no stroke. The width and the radius both go through
        // dpToPxInt first.
        if (strokeWidth > 0) setStroke(strokeWidth.dpToPxIntF().toInt(), strokeColor)
    }

    private fun Int.dpToPxIntF(): Float = com.elravia.base.ui.view.dpToPxInt(this).toFloat()
}

/** A pressed/normal selector: the added drawable shows while pressed or focused. */
class StateListBuilder(private val normal: Drawable) {
    private val states = ArrayList<Drawable>()

    fun add(drawable: Drawable) = apply { states.add(drawable) }

    fun build(): android.graphics.drawable.StateListDrawable =
        android.graphics.drawable.StateListDrawable().apply {
            for (d in states) {
                addState(intArrayOf(android.R.attr.state_pressed), d)
                addState(intArrayOf(android.R.attr.state_focused), d)
            }
            // StateListDrawable uses the first state set that matches, and the empty set matches
            // every state, so normal must be added last.
            addState(intArrayOf(), normal)
        }
}
