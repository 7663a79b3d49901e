/*
 * Behaves like AutofitButton for a plain TextView and reuses its static fit. The text size at
 * construction is the ceiling, and fitting reruns on every resize and text change.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line TextView whose text shrinks until it fits the view's width.
 */
public class AutofitTextView extends TextView {

    private float maxTextSize;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        AutofitButton.fit(this, maxTextSize);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Skips fitting while the super constructor sets text, before maxTextSize is assigned.
        if (maxTextSize > 0) AutofitButton.fit(this, maxTextSize);
    }
}
