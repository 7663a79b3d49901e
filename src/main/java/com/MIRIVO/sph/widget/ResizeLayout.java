/*
 * Sets vertical orientation after the super constructor reads the XML attributes, which overrides
 * any orientation the layout declares.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the brand input dialog: a vertical LinearLayout.
 */
public class ResizeLayout extends LinearLayout {

    public ResizeLayout(Context context) {
        this(context, null);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
