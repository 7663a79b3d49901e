/*
 * Converts and measures screen sizes and watches the soft keyboard. The helpers sit in a companion
 * object with @JvmStatic, so Java calls them as static methods.
 */
package com.mitevia.xsutil

import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect
import android.view.ViewTreeObserver

class DensityUtils {

    /** Told when the soft keyboard opens, closes or changes height. */
    interface OnKeyboardListener {
        fun onKeyboardChange(isOpen: Boolean, keyBoardHeight: Int)
    }

    companion object {
        @JvmStatic
        fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

        /**
         * Adding 0.5 rounds positive values to the nearest pixel: 1.5dp at density 3 is 4.5 + 0.5,
         * which gives 5px.
         */
        @JvmStatic
        fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        /** The height of the activity's display area in px (the status bar included, the navigation bar not). */
        @JvmStatic
        fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

        /** True when getScreenHeight counts the status bar, i.e. the window is not full screen. */
        @JvmStatic
        fun isBarHeightIncluded(activity: Activity): Boolean =
            activity.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN == 0

        /** The system navigation bar's height in px, 0 when the system defines none. */
        @JvmStatic
        fun getNavigationBarHeight(activity: Activity): Int {
            val res = activity.resources
            // getIdentifier returns 0 when the framework has no dimen by that name.
            val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }

        /**
         * Watches the activity's window layout: the keyboard height is the part of the root view that
         * the visible frame leaves out, and the keyboard counts as open above a quarter of the root.
         */
        @JvmStatic
        fun observeKeyboard(activity: Activity, listener: OnKeyboardListener) {
            val root = activity.window.decorView
            // Starts at -1 so the first layout pass always reports, even with no keyboard (height
            // 0). Each observeKeyboard call keeps its own copy.
            var lastHeight = -1
            root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                val frame = Rect()
                root.getWindowVisibleDisplayFrame(frame)
                // Example: a root 2000px tall with the visible frame ending at 1200 gives 800,
                // which is above 500, so the keyboard is open. A frame ending at 2000 gives 0,
                // which is closed. coerceAtLeast turns a frame ending below the root into 0.
                val height = (root.height - frame.bottom).coerceAtLeast(0)
                if (height != lastHeight) {
                    lastHeight = height
                    listener.onKeyboardChange(height > root.height / 4, height)
                }
            })
        }
    }
}
