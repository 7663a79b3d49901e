/* Stand-in for react-native-orientation-locker's lifecycle hook (React Native is an engine, not
 * run here): it tracks the resumed activity, whose orientation the JS module would lock. */
package org.wonday.orientation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class OrientationActivityLifecycle implements Application.ActivityLifecycleCallbacks {
  private static OrientationActivityLifecycle instance;
  private Activity resumedActivity;

  public static OrientationActivityLifecycle getInstance() {
    if (instance == null) {
      instance = new OrientationActivityLifecycle();
    }
    return instance;
  }

  public Activity getResumedActivity() {
    return resumedActivity;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    resumedActivity = activity;
  }

  @Override
  public void onActivityPaused(Activity activity) {
    if (resumedActivity == activity) resumedActivity = null;
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }
}
