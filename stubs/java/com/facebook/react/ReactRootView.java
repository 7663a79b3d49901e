/* Stand-in for React Native (an engine; not run here): the root view of a page. With no JS engine the
 * page is a text: its module name and initial props, then each device event addressed to it. */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class ReactRootView extends FrameLayout {

  private ReactInstanceManager reactInstanceManager;
  private String jsModuleName;
  private Bundle appProperties;
  private final TextView pageView;
  private final List<String> receivedEvents = new ArrayList<>();

  public ReactRootView(Context context) {
    this(context, null);
  }

  public ReactRootView(Context context, AttributeSet attrs) {
    super(context, attrs);
    pageView = new TextView(context);
    pageView.setGravity(Gravity.CENTER);
    addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void startReactApplication(ReactInstanceManager manager, String moduleName) {
    startReactApplication(manager, moduleName, null);
  }

  public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
    reactInstanceManager = manager;
    jsModuleName = moduleName;
    appProperties = initialProperties;
    manager.attachRootView(this);
  }

  public void unmountReactApplication() {
    if (reactInstanceManager != null) {
      reactInstanceManager.detachRootView(this);
    }
    reactInstanceManager = null;
    pageView.setText("");
  }

  public String getJSModuleName() {
    return jsModuleName;
  }

  public Bundle getAppProperties() {
    return appProperties;
  }

  public ReactInstanceManager getReactInstanceManager() {
    return reactInstanceManager;
  }

  void showPage() {
    runOnMain(this::render);
  }

  /** Device events named after this page reach it. */
  void onJSCall(String module, String method, Object[] args) {
    // React Native delivers an emitted event to every JS listener of that name. Here only a page
    // whose module name equals the event name shows it, as the text of the data.
    if ("RCTDeviceEventEmitter".equals(module) && "emit".equals(method)
        && jsModuleName != null && jsModuleName.equals(args[0])) {
      runOnMain(() -> {
        receivedEvents.add(args[0] + ": " + args[1]);
        render();
      });
    }
  }

  private void render() {
    StringBuilder text = new StringBuilder(String.valueOf(jsModuleName));
    text.append(' ').append(propsText(appProperties));
    for (String event : receivedEvents) {
      text.append('\n').append(event);
    }
    pageView.setText(text);
  }

  private static String propsText(Bundle bundle) {
    StringBuilder text = new StringBuilder("{");
    if (bundle != null) {
      for (String key : new TreeSet<>(bundle.keySet())) {
        if (text.length() > 1) text.append(", ");
        text.append(key).append('=').append(bundle.get(key));
      }
    }
    return text.append('}').toString();
  }

  private static void runOnMain(Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      new Handler(Looper.getMainLooper()).post(runnable);
    }
  }
}
