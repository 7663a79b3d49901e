/*
 * Reserves space in getItemOffsets and paints it in onDraw. Both ask isLast, so the last item gets
 * neither a gap nor a line.
 */
package com.garrolia.basekit.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height and colour below every item but the last.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Line thickness in pixels; it sets both the reserved gap and the painted bar.
     */
    private final int height;
    private final Paint paint = new Paint();

    public LineItemDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A missing adapter counts as last, so no gap is added and no line is drawn then.
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom edge is offset; left, top and right stay 0.
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            // Paints the reserved gap within the parent's horizontal padding. Example: a child
            // whose bottom is at 120 with height 2 gets a bar from y 120 to 122.
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}
