/*
 * Process-wide singleton over ActivityTrackerHolder, built lazily when getInstance first touches
 * the nested Holder object; getStackTracker stays null until register has run once.
 */
package com.elravia.base.util.activitytracker

import android.app.Application

class AppActivityTracker private constructor() {
  private object Holder {
    val INSTANCE = AppActivityTracker()
  }

  companion object {
    @JvmStatic
    fun getInstance() = Holder.INSTANCE
  }

  private val manager =
          ActivityTrackerHolder()

  fun getStackTracker(): ActivityStack? {
    return manager.getTracker()
  }

  fun register(application: Application) {
    manager.register(application)
  }
}
