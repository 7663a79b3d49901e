/* Stand-in for React Native (an engine; not run here): base of native modules that keep their context. */
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext reactApplicationContext;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    reactApplicationContext = reactContext;
  }

  protected final ReactApplicationContext getReactApplicationContext() {
    // React Native asserts that the context is set, while this stub returns it as it is, null
    // included.
    return reactApplicationContext;
  }
}
