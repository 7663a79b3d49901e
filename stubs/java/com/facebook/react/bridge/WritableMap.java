/* Stand-in for React Native (an engine; not run here): a map handed to JS. */
package com.facebook.react.bridge;

/**
 * Unlike React Native's, this map extends no ReadableMap and has no putArray or merge.
 */
public interface WritableMap {
  void putNull(String key);

  void putBoolean(String key, boolean value);

  void putDouble(String key, double value);

  void putInt(String key, int value);

  void putString(String key, String value);

  void putMap(String key, WritableMap value);

  boolean hasKey(String key);

  String getString(String key);

  java.util.HashMap<String, Object> toHashMap();
}
