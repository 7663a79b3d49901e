/*
 * The wheel is five rows tall, and OFFSET empty Views above and below the adapter's rows let the
 * first and last items reach the middle. currentItem is the single source of truth.
 * setViewAdapter, setCurrentItem and onScrollChanged all update it, and listeners hear the old and
 * new index only when it actually changes. A touch release snaps to currentItem, and flings are
 * slowed to a third.
 */
package com.MIRIVO.sph.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: shows five rows, the middle one is the current item. Scrolling stops on a row,
 * and each change of the current item is told to the change listeners.
 */
public class WheelView extends ScrollView {

    private static final int VISIBLE_ITEMS = 5;
    /**
     * 2 for five visible rows, giving two blank rows at each end.
     */
    private static final int OFFSET = VISIBLE_ITEMS / 2;

    private final LinearLayout container;
    /**
     * addChangeListener and addChangingListener both add to this list, and null listeners are
     * dropped.
     */
    private final List<WheelChangeListener> changeListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private WheelAdapter<?> adapter;
    private int currentItem;
    private boolean needDrawLine = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linePaint.setColor(Color.parseColor("#E1E1E1"));
        linePaint.setStrokeWidth(2);
    }

    public void setViewAdapter(WheelAdapter<?> adapter) {
        // adapter must be non-null, since it is read immediately.
        this.adapter = adapter;
        container.removeAllViews();
        for (int i = 0; i < OFFSET; i++) {
            container.addView(new View(getContext()), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            TextView item = adapter.getItem(i, container);
            item.setGravity(Gravity.CENTER);
            container.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        for (int i = 0; i < OFFSET; i++) {
            container.addView(new View(getContext()), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        int old = currentItem;
        // Keeps the current item if it is still in range. With no items, min gives -1 and max
        // lifts it to 0.
        currentItem = Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
        // currentItem is set before scrolling, so onScrollChanged computes the same index and does
        // not notify a second time.
        scrollTo(0, currentItem * itemHeight);
        // Listeners hear only of a change forced by the new item count.
        if (old != currentItem) notifyChanged(old, currentItem);
    }

    public void addChangeListener(WheelChangeListener listener) {
        if (listener != null) changeListeners.add(listener);
    }

    public void addChangingListener(WheelChangeListener listener) {
        addChangeListener(listener);
    }

    public void setIsNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Out-of-range indexes are ignored without notice, and so is any index before an adapter
        // is set.
        if (index < 0 || index >= count) return;
        int old = currentItem;
        currentItem = index;
        // Same order as in setViewAdapter: assigning first means the scroll callback sees no
        // change.
        scrollTo(0, index * itemHeight);
        if (old != index) notifyChanged(old, index);
    }

    private void notifyChanged(int oldValue, int newValue) {
        for (WheelChangeListener listener : changeListeners) {
            listener.onWheelChanged(this, oldValue, newValue);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is exactly five rows, for example 600px with itemHeight 120.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * VISIBLE_ITEMS, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A scroll set before the first layout is clamped to 0: apply the current item again.
        scrollTo(0, currentItem * itemHeight);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        // Rounds to the nearest row and clamps into 0..count-1. For example, t=170 with itemHeight
        // 120 gives 1.42, so the index is 1.
        int index = Math.max(0, Math.min(count - 1, Math.round((float) t / itemHeight)));
        // Fires for every row crossed during a scroll, not only when the scroll stops.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChanged(old, index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Stops on the nearest row once the fling has settled.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // currentItem at that moment is the row nearest the scroll position.
                    smoothScrollTo(0, currentItem * itemHeight);
                }
            }, 200);
        }
        return handled;
    }

    @Override
    public void fling(int velocityY) {
        // A third of the velocity keeps flings short, for example 3000 px/s becomes 1000.
        super.fling(velocityY / 3);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (needDrawLine) {
            // Lines are drawn in content coordinates, so adding getScrollY keeps them on the
            // middle row's edges on screen.
            int top = getScrollY() + OFFSET * itemHeight;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }
}
