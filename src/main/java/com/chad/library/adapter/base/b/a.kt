/*
 * Fades an item view from the given starting alpha to fully opaque over 300 ms with linear timing,
 * returned as a single animator.
 */
package com.chad.library.adapter.base.b

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 带有透明度的动画
 * @property a Float  初始透明度
 */
class a(private val a: Float = 0f) :  com.chad.library.adapter.base.animation.BaseAnimation {

    override fun animators(
        view: View
    ): Array<Animator> {
        // Animates the View "alpha" property by name; the default start of 0f begins fully
        // transparent.
        val objectAnimator = ObjectAnimator.ofFloat(view, "alpha", a, 1f)
        objectAnimator.duration = 300
        objectAnimator.interpolator = LinearInterpolator()
        return arrayOf(objectAnimator)
    }
}
