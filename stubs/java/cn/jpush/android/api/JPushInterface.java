// Stand-in for the JPush SDK's JPushInterface (a push service, not rebuilt here): no device is
// ever registered, so the registration id is empty.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
