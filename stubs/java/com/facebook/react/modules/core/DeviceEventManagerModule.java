/* Stand-in for React Native (an engine; not run here): the device event emitter's holder. */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/**
 * React Native's DeviceEventManagerModule is itself a native module, while here it only holds the
 * emitter interface.
 */
public class DeviceEventManagerModule {
  /** The JS side of device events: pages listen to events by name. */
  public interface RCTDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
  }
}
