/* Stand-in for React Native (an engine; not run here): a WritableMap held in Java. */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {
  private final Map<String, Object> backingMap = new LinkedHashMap<>();

  @Override
  public void putNull(String key) {
    backingMap.put(key, null);
  }

  @Override
  public void putBoolean(String key, boolean value) {
    backingMap.put(key, value);
  }

  @Override
  public void putDouble(String key, double value) {
    backingMap.put(key, value);
  }

  @Override
  public void putInt(String key, int value) {
    backingMap.put(key, value);
  }

  @Override
  public void putString(String key, String value) {
    backingMap.put(key, value);
  }

  @Override
  public void putMap(String key, WritableMap value) {
    backingMap.put(key, value);
  }

  @Override
  public boolean hasKey(String key) {
    return backingMap.containsKey(key);
  }

  @Override
  public String getString(String key) {
    return (String) backingMap.get(key);
  }

  @Override
  public HashMap<String, Object> toHashMap() {
    return new HashMap<>(backingMap);
  }

  @Override
  public String toString() {
    return backingMap.toString();
  }
}
