/* Stand-in for React Native (an engine; not run here): the instance manager. There is no JS engine:
 * creating the context builds the packages' native modules on the main thread and then reports the
 * context ready to the listeners and to the attached root views, which show their pages. */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactInstanceManager {

  public interface ReactInstanceEventListener {
    void onReactContextInitialized(ReactContext context);
  }

  private final Application application;
  private final List<ReactPackage> packages;
  private final List<ReactRootView> attachedRootViews = new CopyOnWriteArrayList<>();
  private final List<ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
  private final List<NativeModule> nativeModules = new ArrayList<>();
  private volatile ReactContext currentReactContext;
  private boolean hasStartedCreatingInitialContext;
  private LifecycleState lifecycleState;
  private Activity currentActivity;
  private DefaultHardwareBackBtnHandler defaultBackButtonImpl;

  ReactInstanceManager(ReactInstanceManagerBuilder builder) {
    application = builder.application;
    packages = new ArrayList<>(builder.packages);
    lifecycleState = builder.initialLifecycleState;
    currentActivity = builder.currentActivity;
  }

  public static ReactInstanceManagerBuilder builder() {
    return new ReactInstanceManagerBuilder();
  }

  public ReactContext getCurrentReactContext() {
    return currentReactContext;
  }

  public boolean hasStartedCreatingInitialContext() {
    return hasStartedCreatingInitialContext;
  }

  public LifecycleState getLifecycleState() {
    return lifecycleState;
  }

  public List<NativeModule> getNativeModules() {
    return nativeModules;
  }

  /** Builds the context once; the listeners and root views hear of it on the main thread. */
  public void createReactContextInBackground() {
    // A second call just returns here, while React Native fails an assertion and expects
    // recreateReactContextInBackground for a reload.
    if (hasStartedCreatingInitialContext) return;
    hasStartedCreatingInitialContext = true;
    new Handler(Looper.getMainLooper()).post(this::setupReactContext);
  }

  private void setupReactContext() {
    ReactApplicationContext context = new ReactApplicationContext(application);
    context.setInstanceManager(this);
    for (ReactPackage reactPackage : packages) {
      nativeModules.addAll(reactPackage.createNativeModules(context));
      reactPackage.createViewManagers(context);
    }
    currentReactContext = context;
    for (ReactRootView rootView : attachedRootViews) {
      rootView.showPage();
    }
    for (ReactInstanceEventListener listener : listeners) {
      listener.onReactContextInitialized(context);
    }
  }

  public void attachRootView(ReactRootView rootView) {
    attachedRootViews.add(rootView);
    if (currentReactContext != null) {
      rootView.showPage();
    } else {
      createReactContextInBackground();
    }
  }

  public void detachRootView(ReactRootView rootView) {
    attachedRootViews.remove(rootView);
  }

  /** A JS call into the running pages: the attached root views receive it. */
  public void dispatchJSCall(String module, String method, Object[] args) {
    for (ReactRootView rootView : attachedRootViews) {
      rootView.onJSCall(module, method, args);
    }
  }

  public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
    listeners.add(listener);
  }

  public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
    listeners.remove(listener);
  }

  public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
    this.currentActivity = activity;
    this.defaultBackButtonImpl = defaultBackButtonImpl;
    lifecycleState = LifecycleState.RESUMED;
  }

  public void onHostPause(Activity activity) {
    if (activity == currentActivity) {
      lifecycleState = LifecycleState.BEFORE_RESUME;
    }
  }

  public void onHostDestroy(Activity activity) {
    if (activity == currentActivity) {
      currentActivity = null;
      defaultBackButtonImpl = null;
      lifecycleState = LifecycleState.BEFORE_CREATE;
    }
  }

  /** No page handles back here, so it goes to the host's default handling. */
  public void onBackPressed() {
    if (defaultBackButtonImpl != null) {
      defaultBackButtonImpl.invokeDefaultOnBackPressed();
    }
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    // React Native passes this to the current context's native ActivityEventListeners. Here it
    // becomes a JS call that every root view drops, since root views act only on
    // RCTDeviceEventEmitter emit, and the activity argument is ignored.
    dispatchJSCall("ActivityEventListener", "onActivityResult",
        new Object[] {requestCode, resultCode, data});
  }

  public void onNewIntent(Intent intent) {
    dispatchJSCall("ActivityEventListener", "onNewIntent", new Object[] {intent});
  }

  /**
   * Empty here, while React Native passes the focus change on to the current context.
   */
  public void onWindowFocusChange(boolean hasFocus) {
  }
}
