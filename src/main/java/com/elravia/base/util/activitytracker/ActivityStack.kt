/*
 * Implementers supply the stack and clear; getStack returns the same stack under a second name.
 */
package com.elravia.base.util.activitytracker

import android.app.Activity
import java.util.Stack

/**
 * The live stack of created, not yet destroyed activities.
 */
interface ActivityStack {
    fun getActivities(): Stack<Activity>

    fun getStack(): Stack<Activity> = getActivities()

    fun clear()
}
