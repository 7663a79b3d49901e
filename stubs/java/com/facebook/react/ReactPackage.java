/* Stand-in for React Native (an engine; not run here): a package of native modules and view managers.
 * A package that has none (the plugins, whose modules belong to JS pages that do not run here) keeps
 * the empty defaults. */
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public interface ReactPackage {
  /**
   * React Native declares both methods without a body, so the empty defaults exist only in this
   * stub.
   */
  default List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  default List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
