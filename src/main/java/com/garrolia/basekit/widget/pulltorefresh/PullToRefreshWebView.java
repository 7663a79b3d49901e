/*
 * Builds the WebView as an anonymous subclass that forwards each scroll change to one optional
 * listener. It also maps a refresh on/off switch onto the base modes.
 */
package com.garrolia.basekit.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;


/**
 * Pull-to-refresh around a WebView that reports its scroll position.
 */
public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    private com.garrolia.basekit.widget.pulltorefresh.listener.OnScrollChangeListener scrollChangeListener;

    public PullToRefreshWebView(Context context) {
        this(context, null);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        // The listener field is read on each scroll, not captured here, so setting it after
        // construction still takes effect.
        return new WebView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (scrollChangeListener != null) {
                    // Only the new left and top offsets are passed on; the old ones are dropped.
                    scrollChangeListener.onScrollChanged(l, t);
                }
            }
        };
    }

    public void setIScrollChangeListener(com.garrolia.basekit.widget.pulltorefresh.listener.OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    /** Switches pulling down to reload on or off. */
    public void setCanRefresh(boolean canRefresh) {
        // false gives DISABLED, which blocks pulls in both directions; true allows pull-down only.
        setMode(canRefresh ? Mode.PULL_DOWN_TO_REFRESH : Mode.DISABLED);
    }
}
