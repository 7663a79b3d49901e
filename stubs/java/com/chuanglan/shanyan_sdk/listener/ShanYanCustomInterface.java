/* Stand-in for the Shanyan one-tap login SDK (a carrier sign-in service, not served; not rebuilt):
 * a tap on a custom view of the auth page. */
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
  void onClick(Context context, View view);
}
