/*
 * Builds one TextView row per item inside a vertical LinearLayout, with offset empty rows at each
 * end, and sizes itself to 2*offset+1 rows. Scrolling to i*itemHeight puts item i in the middle
 * row. onScrollChanged turns the scroll back into selectedIndex, and a touch release snaps to that
 * index. The two divider lines bound the middle row.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * A vertical picker of strings: offset blank rows above and below the items, so that the middle
 * row is the selected one. Scrolling stops on a row.
 */
public class WheelView extends ScrollView {

    private final LinearLayout container;
    private final Paint linePaint = new Paint();
    /**
     * 40dp in pixels, for example 120px at density 3. Every row height and every scroll position
     * is a multiple of it.
     */
    private final int itemHeight;
    private List<String> items;
    /**
     * Number of blank rows above and below the items. The default of 1 shows three rows.
     */
    private int offset = 1;
    private int selectedIndex;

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

    public void setOffset(int offset) {
        this.offset = offset;
        // Rebuilds the rows, since the number of blank rows has changed.
        if (items != null) setItems(items);
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
        container.removeAllViews();
        for (int i = 0; i < offset; i++) addRow("");
        for (String item : items) addRow(item);
        for (int i = 0; i < offset; i++) addRow("");
        // Keeps the previous selection if it still exists. With an empty list, min gives -1 and
        // max lifts it to 0.
        setSeletion(Math.max(0, Math.min(selectedIndex, items.size() - 1)));
        // The measured height depends on offset, so a new layout is needed.
        requestLayout();
    }

    private void addRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.parseColor("#222222"));
        row.setGravity(Gravity.CENTER);
        container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
    }

    public void setSeletion(int position) {
        selectedIndex = position;
        scrollTo(0, position * itemHeight);
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A scroll set before the first layout is clamped to 0: apply the selection again.
        scrollTo(0, selectedIndex * itemHeight);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (items == null || items.isEmpty()) return;
        // Rounds to the nearest row. With itemHeight 120, t=170 gives 1.42, so the index is 1.
        selectedIndex = Math.max(0, Math.min(items.size() - 1, Math.round((float) t / itemHeight)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Waits 200ms, then scrolls smoothly so the nearest row sits exactly in the middle.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(0, selectedIndex * itemHeight);
                }
            }, 200);
        }
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Lines are drawn in content coordinates, so adding getScrollY keeps them fixed on screen
        // at the middle row's edges.
        int top = getScrollY() + offset * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
