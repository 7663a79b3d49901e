/* Stand-in for React Native (an engine; not run here): the host lifecycle states. */
package com.facebook.react.common;

public enum LifecycleState {
  BEFORE_CREATE,
  BEFORE_RESUME,
  RESUMED
}
