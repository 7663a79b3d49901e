/* Stand-in for React Native (an engine; not run here): factory of JS argument maps. */
package com.facebook.react.bridge;

public class Arguments {
  public static WritableMap createMap() {
    // React Native returns a natively backed map, while this stub gives a JavaOnlyMap.
    return new JavaOnlyMap();
  }
}
