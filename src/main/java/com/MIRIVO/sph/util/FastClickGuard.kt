/*
 * One timestamp shared by every caller, so a click anywhere blocks clicks everywhere for 500 ms.
 */
package com.MIRIVO.sph.util

/** Drops a click that follows the last accepted one within 500 ms. */
object FastClickGuard {
    private var lastClickTime = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (lastClickTime > 0L && now - lastClickTime < 500L) {
            return true
        }
        // Only accepted clicks move the window: clicks at 0, 300 and 600 ms give accept, reject,
        // accept.
        lastClickTime = now
        return false
    }
}
