/* Stand-in for the JPush Android SDK (a push service; the served io.github.jpush:jiguang-sdk is the
 * server-side API, without these classes). init gives the device a registration id, kept in the
 * app's preferences; messages reach JPushMessageReceiver as broadcasts with the actions below. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
  public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
  public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
  public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
  public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
  public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
  public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
  public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
  private static final String PREFS = "jpush";
  private static final String KEY_REGISTRATION_ID = "registration_id";
  private static boolean debugMode;

  public static void setDebugMode(boolean debug) {
    debugMode = debug;
  }

  public static void init(Context context) {
    SharedPreferences prefs = prefs(context);
    if (!prefs.contains(KEY_REGISTRATION_ID)) {
      // The id is made here from a random UUID, 19 hex characters, and kept in the app's
      // preferences; the JPush SDK gets the registration id from its server after connecting.
      String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
      prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
    }
  }

  /** "" until init has registered the device. */
  public static String getRegistrationID(Context context) {
    return prefs(context).getString(KEY_REGISTRATION_ID, "");
  }

  private static SharedPreferences prefs(Context context) {
    return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }
}
