/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served by the registry here):
 * creates the API handle; WeChat counts as installed when its package is. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

public class WXAPIFactory {
  private static final String WECHAT_PACKAGE = "com.tencent.mm";

  public static IWXAPI createWXAPI(Context context, String appId) {
    return createWXAPI(context, appId, true);
  }

  public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
    Context appContext = context.getApplicationContext();
    return () -> {
      try {
        appContext.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
        return true;
      } catch (PackageManager.NameNotFoundException e) {
        return false;
      }
    };
  }
}
