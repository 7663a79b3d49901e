/* Stand-in for React Native (an engine; not run here): the host's default back handling. */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
  void invokeDefaultOnBackPressed();
}
