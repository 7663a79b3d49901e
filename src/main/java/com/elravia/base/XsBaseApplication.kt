package com.elravia.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process
import app.cache.CacheInitializer
import com.elravia.base.log.initLogger
import com.elravia.base.util.AppPrefs
import com.elravia.base.util.MiteVia
import com.elravia.base.util.activitytracker.AppActivityTracker

/**
 * The base Application: sets up the app holder, the cache, the activity tracker and the logger.
 * Libraries that need the user's consent start in initLibraries, once the splash agreement is read.
 */
open class XsBaseApplication : Application() {

    companion object {
        @JvmStatic
        lateinit var instance: XsBaseApplication
            private set

        @JvmStatic
        val application: Application
            get() = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MiteVia.init(this)
        CacheInitializer.init(this, "MMKV_CACHE_TYPE")
        AppActivityTracker.getInstance().register(this)
        initLogger(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
    }

    fun getApp(): XsBaseApplication = this

    /** True once the user has agreed to the splash screen's terms. */
    fun shouldInitSdk(): Boolean = AppPrefs.isSplashAuthorized()

    fun initSdk() {
        getApp().initLibraries()
    }

    open fun initLibraries() {
    }

    fun getCurrentProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: packageName
    }
}
