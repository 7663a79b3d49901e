/*
 * Keeps a stack of the app's live activities by listening to application lifecycle callbacks. Each
 * activity is pushed when it is created and removed when it is destroyed, while the other
 * callbacks only write debug logs under one tag. Callers read the stack through getActivities and
 * can empty it with clear.
 */
package com.elravia.base.util.activitytracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber
import java.util.Stack

class ActivityStackTracker : Application.ActivityLifecycleCallbacks,
        ActivityStack {

    private val activities = Stack<Activity>()

    private val tag = "ActivityLifeCycleDelegate"

    override fun getActivities(): Stack<Activity> {
        // Returns the live stack itself, so callers see every later push and removal.
        return activities
    }

    override fun clear() {
        activities.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstance: Bundle?) {
        Timber.tag(tag).d("onActivityCreated - add activity: ${activity::class.java.canonicalName}")
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.tag(tag).d("onActivityDestroyed - remove activity: ${activity::class.java.canonicalName}")
        // Removes by object match wherever the activity sits, not only from the top, since
        // activities can be destroyed out of order.
        activities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.tag(tag).d("onActivityPaused: ${activity::class.java.canonicalName}")
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.tag(tag).d("onActivityResumed: ${activity::class.java.canonicalName}")
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.tag(tag).d("onActivityStarted: ${activity::class.java.canonicalName}")
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.tag(tag).d("onActivityStopped: ${activity::class.java.canonicalName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
