/*
 * Adapts SmartRefreshLayout for React Native touch handling. onInterceptTouchEvent first asks
 * shouldInterceptTouch, which tracks horizontal travel since the last ACTION_DOWN in touchStartX
 * and intercepted. The library's own interception runs only when that check passes. When the
 * library does take the gesture, React Native is told.
 */
package com.MIRIVO.sph.business.rn.widget;

import android.content.Context;
import android.view.MotionEvent;

import com.facebook.react.uimanager.events.NativeGestureUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReactSmartRefreshLayout extends SmartRefreshLayout {

  private float touchStartX;
  /**
   * Latched true by a move past the slop or by ACTION_UP; only ACTION_DOWN clears it.
   */
  private boolean intercepted;

  private boolean hasLaidOut = false;

  public ReactSmartRefreshLayout(Context context) {
    super(context);
  }

  // Stops intercepting once the finger has moved horizontally beyond the touch slop
  private boolean shouldInterceptTouch(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        touchStartX = ev.getX();
        intercepted = false;
        return true;
      case MotionEvent.ACTION_MOVE:
        // With a slop of 8: down at x=100, a move to 105 gives 5 and still allows interception,
        // while a move to 110 gives 10 and blocks it.
        float deltaX = Math.abs(ev.getX() - touchStartX);
        // Once a move passes mTouchSlop, every later move returns false until the next ACTION_DOWN resets
        // the flag.
        if (!intercepted && deltaX <= mTouchSlop) return true;
        intercepted = true;
        return false;
      case MotionEvent.ACTION_UP:
        intercepted = true;
        return false;
      default:
        return true;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!shouldInterceptTouch(ev)) return false;

    boolean result = super.onInterceptTouchEvent(ev);
    if (result) {
      // Tells React Native that a native gesture took over, so JS touch handling for this touch is
      // cancelled.
      NativeGestureUtil.notifyNativeGestureStarted(this, ev);
    }

    return result;
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

    if(!hasLaidOut) {
      hasLaidOut = true;
    }

  }

    @Override
  public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    // Only the parent gets the request and super is not called, so this layout keeps deciding
    // interception through shouldInterceptTouch.
    if (getParent() != null) {
      getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
    }
  }

}
