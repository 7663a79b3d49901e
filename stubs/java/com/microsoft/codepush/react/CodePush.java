/* Stand-in for react-native-code-push (a hot-update service for React Native, an engine not run
 * here): no update is ever downloaded, so the bundle is the one shipped in the assets. */
package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class CodePush implements ReactPackage {
  private static final String ASSETS_BUNDLE_PREFIX = "assets://";
  private static final String DEFAULT_JS_BUNDLE_NAME = "index.android.bundle";

  private final String deploymentKey;
  private final Context context;

  public CodePush(String deploymentKey, Context context, boolean isDebugMode) {
    this.deploymentKey = deploymentKey;
    this.context = context;
  }

  /** The newest installed update's bundle; with none installed, the assets bundle. */
  public static String getJSBundleFile() {
    return ASSETS_BUNDLE_PREFIX + DEFAULT_JS_BUNDLE_NAME;
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
