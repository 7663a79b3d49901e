/*
 * The constructor stacks a hidden header above the view the subclass builds. The two touch methods
 * decide whether a vertical drag belongs to this layout or to that view. A drag is taken over once
 * it passes the touch slop in a direction the mode allows, where the view cannot scroll any
 * further. Releasing it at least one header height from where it started calls startRefresh. The
 * refreshing flag then blocks new drags and listener calls until onRefreshComplete clears it.
 */
package com.garrolia.basekit.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout around one scrollable view: dragging it down at its top (or up at its bottom)
 * past a threshold, or setRefreshing, shows a "loading" header and calls the refresh listener;
 * onRefreshComplete hides it again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_DOWN_TO_REFRESH, PULL_UP_TO_REFRESH, BOTH;

        boolean canPullDown() {
            return this == PULL_DOWN_TO_REFRESH || this == BOTH;
        }

        boolean canPullUp() {
            return this == PULL_UP_TO_REFRESH || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView header;
    /**
     * Both the header height and the release distance, in px, from 60dp; at density 3 this is
     * 180px.
     */
    private final int threshold;
    private final int touchSlop;
    private Mode mode = Mode.PULL_DOWN_TO_REFRESH;
    private boolean refreshing;
    private boolean scrollingWhileRefreshingEnabled;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private float downY;
    /**
     * Set when onInterceptTouchEvent takes over a drag; from then on onTouchEvent handles the rest
     * of the gesture.
     */
    private boolean dragging;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setText("正在加载...");
        header.setGravity(Gravity.CENTER);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        header.setHeight(threshold);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // createRefreshableView runs inside this constructor, before a subclass's own field
        // initializers and constructor body, so implementations must not depend on those.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isScrollingWhileRefreshingEnabled() {
        return scrollingWhileRefreshingEnabled;
    }

    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshingEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    /** Starts a pull-down refresh as if the user had pulled. */
    public void setRefreshing() {
        setRefreshing(true);
    }

    public void setRefreshing(boolean doScroll) {
        startRefresh(true);
    }

    /**
     * Call this when loading ends; until then every pull and every setRefreshing call is ignored.
     */
    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    /**
     * fromStart true reports a pull-down and false a pull-up. A set OnRefreshListener takes
     * priority, and OnRefreshListener2 is then not called.
     */
    private void startRefresh(boolean fromStart) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        // The header is shown before the listener runs, so a listener that calls onRefreshComplete
        // at once hides it again.
        header.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * dy > 0 means the finger moved down. canScrollVertically(-1) is false when the view cannot
     * scroll up, that is at its top, so a downward drag counts only there.
     */
    private boolean canPull(float dy) {
        if (refreshing && !scrollingWhileRefreshingEnabled) {
            return false;
        }
        return dy > 0 ? mode.canPullDown() && !refreshableView.canScrollVertically(-1)
                : mode.canPullUp() && !refreshableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = ev.getY() - downY;
            // Example: with a 24px slop, a finger 30px below the down point, the list at its top
            // and mode PULL_DOWN_TO_REFRESH, dragging becomes true and the child receives a
            // cancel.
            dragging = Math.abs(dy) > touchSlop && canPull(dy);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drag that was taken over, LinearLayout's default handling applies.
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            float dy = event.getY() - downY;
            // Only a release counts, and a cancel just ends the drag. Example: with a 120px
            // threshold, lifting the finger 150px above the down point gives dy -150 and a pull-up
            // refresh.
            if (action == MotionEvent.ACTION_UP && Math.abs(dy) >= threshold) {
                startRefresh(dy > 0);
            }
        }
        return true;
    }
}
