/*
 * Keyed debounce for main-thread callbacks. Scheduling again under a key replaces the pending
 * callback, and a zero or negative delay drops it.
 */
package com.elravia.base.util

import java.util.Hashtable

object DelayedTasks {
    private val pendingCallbacks = Hashtable<String, () -> Unit>()

    fun scheduleCallback(key: String, delayMillis: Long, callback: () -> Unit) {
        if (delayMillis <= 0) {
            pendingCallbacks.remove(key)
            runOnMainThread { callback() } // 延时小于等于 0 时立即投递到主线程执行
        } else {
            pendingCallbacks[key] = callback
            runOnMainThreadDelayed(delayMillis) {
                // Whichever timer fires first runs the callback stored at that moment. For
                // example, with A at 1000 ms and then B at 1500 ms under the same key, B runs at
                // 1000 ms and the later timer finds nothing.
                pendingCallbacks.remove(key)?.invoke()
            }
        }
    }
}
