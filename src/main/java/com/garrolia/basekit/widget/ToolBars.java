/*
 * Builds a fixed title bar in code, with no layout file. The constructor adds three children to
 * this FrameLayout, each placed by gravity, and keeps the title and the bottom line for the two
 * setters. Sizes are dp values multiplied by the screen density.
 */
package com.garrolia.basekit.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title bar: a back button that acts as the system back key, a centred title and a bottom line.
 */
public class ToolBars extends FrameLayout {

    private final TextView titleView;
    private final View bottomLine;

    public ToolBars(Context context) {
        this(context, null);
    }

    public ToolBars(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.WHITE);
        // The bar is at least 48dp tall, which is 96px at density 2.
        setMinimumHeight((int) (48 * density));

        TextView back = new TextView(context);
        back.setText("返回");
        back.setGravity(Gravity.CENTER);
        back.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        back.setOnClickListener(v -> {
            // A context that is not itself an Activity, such as a wrapper around one, makes the
            // tap do nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.parseColor("#E1E1E1"));
        // The line is half a dp tall but never less than 1px. At density 1.5, (int) 0.75 is 0,
        // which is raised to 1; at density 4 the line is 2px.
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density)), Gravity.BOTTOM));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBottomLineVisible(boolean visible) {
        // GONE, not INVISIBLE, so the hidden line takes no layout space.
        bottomLine.setVisibility(visible ? VISIBLE : GONE);
    }
}
