/*
 * One placement check that compares screen coordinates with the display height.
 */
package com.garrolia.basekit.utils;

import android.view.View;

/**
 * Popup placement.
 */
public class PopupUtils {

    /** Whether the content, measured as it is, fits on screen below the anchor. */
    public static boolean canShowBelow(View anchor, View content) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        // Example: anchor top 1500, anchor height 100 and content 400 on a 2000-pixel screen give
        // 2000, which is not above 2000, so the content fits.
        return location[1] + anchor.getHeight() + content.getMeasuredHeight() <= screenHeight;
    }
}
