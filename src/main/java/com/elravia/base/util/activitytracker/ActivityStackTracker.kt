package com.elravia.base.util.activitytracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import j.a.a
import java.util.Stack

/**
 * Activities are pushed in creation order, so the top of the stack is the most recently created
 * one still alive.
 */
class ActivityStackTracker : Application.ActivityLifecycleCallbacks,
        ActivityStack {

    private val activities = Stack<Activity>()

    private val tag = "ActivityLifeCycleDelegate"

    /**
     * Returns the live stack itself, so callers see later additions and removals.
     */
    override fun getActivities(): Stack<Activity> {
        return activities
    }

    override fun clear() {
        activities.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstance: Bundle?) {
        a.f(tag).a("onActivityCreated - add activity: ${activity::class.java.canonicalName}")
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        a.f(tag).a("onActivityDestroyed - remove activity: ${activity::class.java.canonicalName}")
        // Removes by instance, so another live instance of the same class stays in the stack.
        activities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        a.f(tag).a("onActivityPaused: ${activity::class.java.canonicalName}")
    }

    override fun onActivityResumed(activity: Activity) {
        a.f(tag).a("onActivityResumed: ${activity::class.java.canonicalName}")
    }

    override fun onActivityStarted(activity: Activity) {
        a.f(tag).a("onActivityStarted: ${activity::class.java.canonicalName}")
    }

    override fun onActivityStopped(activity: Activity) {
        a.f(tag).a("onActivityStopped: ${activity::class.java.canonicalName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
    }
}
