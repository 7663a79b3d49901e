/* Stand-in for Bugly (a crash-reporting service, not served; not rebuilt): there is no report
 * server, so caught exceptions go to the log under the user id set last. */
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {
  private static String userId;

  public static void setUserId(String id) {
    userId = id;
  }

  public static String getUserId() {
    return userId;
  }

  public static void postCatchedException(Throwable throwable) {
    Log.w("CrashReport", "caught exception, user " + userId, throwable);
  }
}
