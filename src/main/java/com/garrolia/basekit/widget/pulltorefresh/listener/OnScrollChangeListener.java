/*
 * Receives the new horizontal and vertical scroll offsets after every scroll.
 */
package com.garrolia.basekit.widget.pulltorefresh.listener;

/**
 * Scroll position of a PullToRefreshWebView's page.
 */
public interface OnScrollChangeListener {
    void onScrollChanged(int x, int y);
}
