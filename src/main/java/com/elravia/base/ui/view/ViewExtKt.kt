/*
 * Provides chainable View helpers for visibility, backgrounds, dp-based padding and click
 * handling, most of them returning the receiver through apply. Debounced clicks keep their
 * interval and last click time in view tags, so click and clickWithTrigger share that state per
 * view. clickWithTrigger stores the interval, and click falls back to 600 ms when none is set.
 * nextViewId hands out process-wide ids from an atomic counter.
 */
@file:JvmName("ViewExtKt")

package com.elravia.base.ui.view

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.elravia.base.color.ColorPalette
import com.elravia.base.ext.createDrawable
import java.util.concurrent.atomic.AtomicInteger

fun <T : View> T.visibility(b: Boolean) = apply {
    if (b) visible() else gone()
}

fun <T : View> T.visible() = apply { visibility = View.VISIBLE }

fun <T : View> T.visibleOrGone(visible: Boolean) = apply { visibility = if (visible) View.VISIBLE else View.GONE }

fun <T : View> T.backColor(@ColorInt color: Int) = apply { setBackgroundColor(color) }

/**
 * Builds the background with createDrawable from both colors; backColorTransFade calls this with
 * unset and orange.
 */
fun <T : View> T.backColor(
    @ColorInt color1: Int,
    @ColorInt color2: Int
) = apply { ViewCompat.setBackground(this, createDrawable(color1, color2)) }

fun <T : View> T.backColorPage() = apply {
    setBackgroundColor(ColorPalette.lightSilver)
}

fun <T : View> T.backColorTransFade() = apply {
    backColor(
        ColorPalette.unset, ColorPalette.orange
    )
}

fun <T : View> T.backColorWhite() = apply {
    setBackgroundColor(ColorPalette.white)
}

fun <T : View> T.backDrawable(@DrawableRes res: Int) = apply { setBackgroundResource(res) }

fun <T : View> T.backDrawable(d: Drawable) = apply { ViewCompat.setBackground(this, d) }
/**
 * The first click always passes, because the stored last time starts at 0; each later click needs
 * the interval to have passed since the previous tap.
 */
fun <T : View> T.click(block: (T) -> Unit): Unit = setOnClickListener {
    if (tryClick()) {
        block(it as T)
    }
}

// True when the click trigger interval has passed since the last click; records this click time.
private fun <T : View> T.tryClick(): Boolean {
    val time = System.currentTimeMillis()
    val trigger = getClickTrigger()
    val lastTime = getLastClickTime()
    val result = (time - lastTime) >= trigger
    // The time is saved even when the click is rejected, so steady tapping faster than the
    // interval suppresses every tap after the first.
    setLastClickTime(time)
    return result
}

/**
 * Overwrites this view's stored interval, which any later click() on the same view also uses.
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    setClickTrigger(time)
    setOnClickListener {
        if (tryClick()) {
            block(it as T)
        }
    }
}

fun <T : View> T.genId() = apply { id = nextViewId() }

private val idCounter = AtomicInteger(1) // 起始值为1（避免0）
/**
 * Compare-and-set loop: after a lost race it rereads the counter and retries. It returns the old
 * value, so 0x00FFFFFF is handed out once before the counter wraps to 1.
 */
fun nextViewId(): Int {
    var nextId = idCounter.get()
    while (true) {
        val newId = if (nextId + 1 > 0x00FFFFFF) 1 else nextId + 1 // 循环范围：1~16777215
        if (idCounter.compareAndSet(nextId, newId)) return nextId
        nextId = idCounter.get()
    }
}

/**
 * The tag keys are fixed ints; a missing tag means no value has been stored yet.
 */
private fun <T : View> T.getClickTrigger(): Long =
    if (getTag(1123461123) != null) getTag(1123461123) as Long else 600L

private fun <T : View> T.setClickTrigger(clickTrigger: Long) = setTag(1123461123, clickTrigger)

private fun <T : View> T.getLastClickTime(): Long =
    if (getTag(1123460103) != null) getTag(1123460103) as Long else 0L

private fun <T : View> T.setLastClickTime(lastClickTime: Long) = setTag(1123460103, lastClickTime)

fun <T : View> T.gone() = apply { visibility = View.GONE }

fun <T : View> T.isVisible() = visibility == View.VISIBLE

fun View.makeClickable() = apply {
    isClickable = true
}

fun <T : View> T.onClick(block: (T) -> Unit) = apply {
    setOnClickListener {
        block(it as T)
    }
}

/**
 * Each argument is in dp and is converted to pixels; the single-side variants keep the other three
 * sides' current pixel padding.
 */
fun <T : View> T.padBottom(bottom: Int) = apply {
    setPadding(paddingLeft, paddingTop, paddingRight, bottom.dpToPxInt())
}

fun <T : View> T.padLeft(left: Int) = apply {
    setPadding(left.dpToPxInt(), paddingTop, paddingRight, paddingBottom)
}

fun <T : View> T.padRight(right: Int) = apply {
    setPadding(paddingLeft, paddingTop, right.dpToPxInt(), paddingBottom)
}

fun <T : View> T.padTop(top: Int) = apply {
    setPadding(paddingLeft, top.dpToPxInt(), paddingRight, paddingBottom)
}

fun <T : View> T.padding(dr: Int) = apply {
    setPadding(dr.dpToPxInt(), dr.dpToPxInt(), dr.dpToPxInt(), dr.dpToPxInt())
}

fun <T : View> T.padding(left: Int, top: Int, right: Int, bottom: Int) =
    apply { setPadding(left.dpToPxInt(), top.dpToPxInt(), right.dpToPxInt(), bottom.dpToPxInt()) }

/** A background of [normalColor] that turns [pressedColor] while pressed. */
fun <T : View> T.backGradient(@ColorInt normalColor: Int, @ColorInt pressedColor: Int) = apply {
    background = android.graphics.drawable.StateListDrawable().apply {
        // The pressed state is added first because a StateListDrawable uses the first entry that
        // matches, and the empty set matches every state.
        addState(intArrayOf(android.R.attr.state_pressed), android.graphics.drawable.ColorDrawable(pressedColor))
        addState(intArrayOf(), android.graphics.drawable.ColorDrawable(normalColor))
    }
}
