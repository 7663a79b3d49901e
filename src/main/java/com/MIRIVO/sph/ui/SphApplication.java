/*
 * Application class that keeps a static instance and runs startup in onCreate. Utilities start in
 * every process, routes and native loading only in the main process, and third-party SDKs only
 * when shouldInitSdk allows. It also handles logout, triggered either by a local broadcast or by
 * the server forcing the user off. Logout calls the logout endpoint, then clears stored login
 * data, opens login and broadcasts a logout action.
 */
package com.MIRIVO.sph.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.MIRIVO.sph.business.main.MainActivity;
import com.MIRIVO.sph.business.user.login.LoginManager;
import com.MIRIVO.sph.route.RouteRegistry;
import com.MIRIVO.sph.util.InitUtils;
import com.facebook.soloader.SoLoader;
import com.taobao.sophix.SophixManager;
import com.tencent.mmkv.MMKV;
import com.elravia.base.AppLifecycleCallbacks;
import com.elravia.base.XsBaseApplication;
import com.elravia.base.log.Logger;
import com.elravia.sp.R;
import com.mitevia.xsutil.core.XsUtils;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.net.okhttp.StringCallback;
import com.garrolia.basekit.reporterror.ExitAppUtils;
import com.MIRIVO.sph.widget.dialog.CommonDialog;

import app.cache.store.CacheHolder;
import app.cache.store.MmkvCache;

public class SphApplication extends XsBaseApplication {

  /**
   * Set on the first onCreate only; it is null before that.
   */
  private static SphApplication instance;

  /**
   * 单例模式
   */
  public static SphApplication getInstance() {
    return instance;
  }

  public void initThirdParty() {
    String processName = getCurrentProcessName();
    // Push setup, the logout receiver, one-key login, lifecycle callbacks and patch loading run
    // only in the main process, even when this method is called from another one.
    if (getPackageName().equals(processName)) {
      // 运行在主进程
      JPushInterface.setDebugMode(false);
      JPushInterface.init(this);
      // A local broadcast with this action triggers a plain logout without the kicked-off dialog.
      LocalBroadcastManager.getInstance(this)
          .registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
              logout(false);
            }
          }, new IntentFilter("intent_logout_local"));
      //初始化闪验
      com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID",
          (code, result) -> Logger.logDebug("初始化： code==" + code + "   result==" + result));
      //注册自定义的Activity生命周期监听
      registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
      //启动热修复服务
      SophixManager.getInstance().queryAndLoadNewPatch();
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    if (instance == null) {
      instance = this;
    }
    XsUtils.init(instance);
    String processName = getCurrentProcessName();
    if (getPackageName().equals(processName)) {
      RouteRegistry.registerRoutes();
      InitUtils.init();
      SoLoader.init(this, false);
    }
    // initThirdParty checks the process again, so other processes that pass this gate get only
    // initLibraries.
    if (shouldInitSdk()) {
      getApp().initLibraries();
      initThirdParty();
    }
    // Unlike the setup above, this runs in every process.
    registerActivityLifecycleCallbacks(org.wonday.orientation.OrientationActivityLifecycle.getInstance());
  }

  private void clearLoginData() {
    // The cast assumes the cache behind CacheHolder is an MmkvCache. Only these five keys are
    // removed; other stored values stay.
    MmkvCache mmkvCache = ((MmkvCache) CacheHolder.INSTANCE.getCache());
    MMKV mmkv = mmkvCache.getKv();
    mmkv.remove("isLogin");
    mmkv.remove("userInfo");
    mmkv.remove("SplashAuthorizeReaded");
    mmkv.remove("isNeedToUpdate");
    mmkv.remove("isSelectedShop");
  }

  /**
   * @param serviceDrive 是否是服务器踢下线
   */
  public void logout(final boolean serviceDrive) {
    if (serviceDrive) {
      // The dialog needs an activity; with none on top, logout still goes ahead without it.
      if (ExitAppUtils.getInstance().getTopActivity() != null) {
        final CommonDialog dialog = new CommonDialog(ExitAppUtils.getInstance().getTopActivity());
        dialog.setOnButtonClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The dialog cannot be cancelled, so this button is its only way to close.
            ExitAppUtils.getInstance().destroyWithOutActivity(MainActivity.class);
            dialog.dismiss();
          }
        });
        dialog.setMessage(R.string.connect_conflict);
        dialog.setMode(1);
        dialog.setConfirmText("我知道了");
        dialog.setCancelable(false);
        dialog.show();

      }
    }
    ApiClient.forUrl("shop/app/logout")
        .enqueue(new StringCallback() {
          @Override
          public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            // On failure the whole cache is cleared, while success removes only the login keys;
            // both paths then open login and broadcast the logout action.
            CacheHolder.INSTANCE.clear();
            LoginManager.INSTANCE.login(instance);
            sendBroadcast(new Intent("com.MIRIVO.sph.action_logout"));
          }

          @Override
          public void onSuccess(int code, String msg) {
            clearLoginData();
            LoginManager.INSTANCE.login(instance);
            sendBroadcast(new Intent("com.MIRIVO.sph.action_logout"));
          }
        });
  }
}
