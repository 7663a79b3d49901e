/*
 * Implements every ActivityLifecycleCallbacks method, but only onActivityCreated and
 * onActivityDestroyed act. Each writes a debug line through Logger with the activity's simple
 * class name, such as "created MainActivity". The other callbacks are empty.
 */
package com.elravia.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The app's activity lifecycle listener, registered once the user has agreed to the terms.
 * It logs each activity's creation and destruction.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Matching created and destroyed lines show which activities are still alive.
        com.elravia.base.log.Logger.logDebug("created " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        com.elravia.base.log.Logger.logDebug("destroyed " + activity.getClass().getSimpleName());
    }
}
