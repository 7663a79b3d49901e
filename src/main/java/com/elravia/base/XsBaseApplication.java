/*
 * onCreate stores this instance in two static fields, then initialises MiteVia, the cache, the
 * activity tracker and the logger, in that order. Setup that depends on consent is kept separate.
 * shouldInitSdk reads the splash agreement flag from AppPrefs. initSdk calls the initLibraries
 * hook, which is empty here for a subclass to override, and initSdk itself never checks
 * shouldInitSdk.
 */
package com.elravia.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;


import com.elravia.base.util.AppPrefs;
import com.elravia.base.util.MiteVia;
import com.elravia.base.util.activitytracker.AppActivityTracker;

import app.cache.CacheInitializer;

/**
 * The base Application: sets up the app holder, the cache, the activity tracker and the logger.
 * Libraries that need the user's consent start in initLibraries, once the splash agreement is read.
 * Java, so that the app's Application (SphApplication) can declare its own static getInstance().
 */
public class XsBaseApplication extends Application {
    public static XsBaseApplication instance;
    public static Application application;

    public static XsBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers run, so anything that reads these statics during them
        // sees this instance.
        instance = this;
        application = this;
        MiteVia.init(this);
        CacheInitializer.INSTANCE.init(this, "MMKV_CACHE_TYPE");
        AppActivityTracker.getInstance().register(this);
        // Debug logging follows the FLAG_DEBUGGABLE bit, which comes from the manifest's
        // debuggable attribute.
        com.elravia.base.log.Logger.initLogger((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public XsBaseApplication getApp() {
        return this;
    }

    /** True once the user has agreed to the splash screen's terms. */
    public boolean shouldInitSdk() {
        return AppPrefs.INSTANCE.isSplashAuthorized();
    }

    public void initSdk() {
        getApp().initLibraries();
    }

    public void initLibraries() {
    }

    public String getCurrentProcessName() {
        // API 28 and above report the name directly. Older versions search the running processes
        // for this pid and fall back to the package name, the main process's default, when the
        // list is null or has no match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        return getPackageName();
    }
}
