/* Stand-in for React Native (an engine; not run here): a native module. */
package com.facebook.react.bridge;

/**
 * React Native's NativeModule also declares lifecycle methods such as initialize and invalidate,
 * while this stub asks only for the name.
 */
public interface NativeModule {
  String getName();
}
