/*
 * Holds one ActivityStackTracker: register empties any earlier tracker's stack, then creates a new
 * one and registers it with the application; getTracker is null before that.
 */
package com.elravia.base.util.activitytracker

import android.app.Application

class ActivityTrackerHolder {
    private var tracker: ActivityStack? = null

    fun release() {
        tracker?.clear()
    }

    fun getTracker(): ActivityStack? {
        return tracker
    }

    fun register(application: Application) {
        release()
        val tracker =
                ActivityStackTracker()
        application.registerActivityLifecycleCallbacks(tracker)
        this.tracker = tracker
    }
}
