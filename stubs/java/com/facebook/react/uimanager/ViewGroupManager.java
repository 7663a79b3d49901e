/* Stand-in for React Native (an engine; not run here): base of managers of views with children. */
package com.facebook.react.uimanager;

import android.view.ViewGroup;

/**
 * React Native's version also adds, counts and removes children, while this stub has no child
 * methods.
 */
public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T, Object> {
}
