/*
 * Adapts ConfirmDialog for notices: the content goes to setMessage and the button style goes to
 * setButtonMode.
 */
package com.garrolia.basekit.widget;

import android.content.Context;
import android.view.View;

/**
 * A notice with a confirm button (first listener) and, in button style 2, a cancel button.
 */
public class TipDialog extends ConfirmDialog {

    public TipDialog(Context context, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        // The cancel listener goes to ConfirmDialog's constructor first and the confirm listener
        // second.
        super(context, cancelListener, confirmListener);
    }

    public void setContent(String content) {
        setMessage(content);
    }

    public void setButtonStyle(int style) {
        setButtonMode(style);
    }
}
