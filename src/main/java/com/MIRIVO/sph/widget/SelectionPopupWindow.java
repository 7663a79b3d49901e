/*
 * Passes the content view, width and height straight to PopupWindow and adds no behaviour. Callers
 * show and dismiss it through PopupWindow's own methods.
 */
package com.MIRIVO.sph.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The "more" menu of a row's action buttons: a popup of the given size showing the given content.
 */
public class SelectionPopupWindow extends PopupWindow {

    public SelectionPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
