/*
 * Adapts ConfirmDialog for message prompts; each method here forwards to an inherited
 * ConfirmDialog method under another name.
 */
package com.garrolia.basekit.widget;

import android.content.Context;
import android.view.View;

/**
 * A message with a confirm button (first listener) and, with two buttons, a cancel button.
 */
public class MessageDialog extends ConfirmDialog {

    public MessageDialog(Context context, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        // The cancel listener goes to ConfirmDialog's constructor first and the confirm listener
        // second.
        super(context, cancelListener, confirmListener);
    }

    public void setButtonType(int count) {
        setButtonMode(count);
    }

    public void setButtonCount(int count) {
        setButtonMode(count);
    }

    public void setButtonText(String text) {
        setConfirmText(text);
    }
}
