/* Stand-in for the Shanyan one-tap login SDK (a carrier sign-in service, not served; not rebuilt):
 * one-tap login needs the carrier's network check, which this host has not, so every step reports
 * itself unavailable and the app falls back to SMS login. Results come back on the main thread. */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
  public static final int CODE_UNAVAILABLE = 1023;
  private static final String UNAVAILABLE =
      "{\"innerCode\":0,\"innerDesc\":\"one-tap login is not available on this device\"}";
  private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

  private ShanYanUIConfig portraitConfig;
  private ActionListener actionListener;
  private boolean loadingVisible;

  public static OneKeyLoginManager getInstance() {
    return INSTANCE;
  }

  public void init(Context context, String appId, InitListener listener) {
    post(() -> listener.getInitStatus(CODE_UNAVAILABLE, UNAVAILABLE));
  }

  public void getPhoneInfo(GetPhoneInfoListener listener) {
    post(() -> listener.getPhoneInfoStatus(CODE_UNAVAILABLE, UNAVAILABLE));
  }

  /**
   * Only the portrait config is kept and nothing shows it; the SDK styles its authorisation page
   * with these.
   */
  public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
    portraitConfig = portrait;
  }

  /**
   * No page opens and loginListener is never called; the SDK shows the carrier authorisation page
   * and reports the login result to it.
   */
  public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener,
      OneKeyLoginListener loginListener) {
    post(() -> openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, UNAVAILABLE));
  }

  public void setActionListener(ActionListener listener) {
    actionListener = listener;
  }

  public void setLoadingVisibility(boolean visible) {
    loadingVisible = visible;
  }

  public void finishAuthActivity() {
    loadingVisible = false;
  }

  private static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
