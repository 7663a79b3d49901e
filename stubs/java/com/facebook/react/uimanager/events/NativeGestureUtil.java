/* Stand-in for React Native (an engine; not run here): tells JS that a native view took a gesture. */
package com.facebook.react.uimanager.events;

import android.view.MotionEvent;
import android.view.View;

public class NativeGestureUtil {
  /** JS touch handling would cancel its own touch here; there is no JS to tell. */
  public static void notifyNativeGestureStarted(View view, MotionEvent event) {
  }
}
