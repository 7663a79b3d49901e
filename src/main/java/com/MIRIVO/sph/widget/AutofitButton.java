/*
 * Keeps a single-line button's text inside its width by shrinking the text size. The size found at
 * construction is the ceiling. fit runs again whenever the view is resized or its text changes,
 * and it always searches down from that ceiling, so shorter text grows back. AutofitTextView
 * shares the same static fit.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

/**
 * A one-line Button whose text shrinks until it fits the button's width.
 */
public class AutofitButton extends Button {

    private float maxTextSize;

    public AutofitButton(Context context) {
        this(context, null);
    }

    public AutofitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captures the size from XML or the theme as the ceiling, before any fitting has changed
        // it.
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(this, maxTextSize);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor can set text before maxTextSize is assigned, while it is still 0,
        // and this guard skips fitting then.
        if (maxTextSize > 0) fit(this, maxTextSize);
    }

    /** Sets the largest text size, up to maxTextSize and down to 8sp, at which the text fits. */
    static void fit(TextView view, float maxTextSize) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        // Before the first layout the width is 0, and onSizeChanged fits again once the width is
        // known.
        if (width <= 0) return;
        String text = view.getText().toString();
        float minTextSize = 8 * view.getResources().getDisplayMetrics().scaledDensity;
        // Measures on a copy, so the view's own paint is untouched during the search.
        TextPaint paint = new TextPaint(view.getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // Steps down 1px at a time. For example, with scaledDensity 3 the floor is 24px, and from
        // 48px it shrinks until the text measures within the width or the floor is passed.
        while (size > minTextSize && paint.measureText(text) > width) {
            size -= 1;
            paint.setTextSize(size);
        }
        // Sets the size only when it differs, sparing an extra relayout.
        if (size != view.getTextSize()) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
