/*
 * Adapts ConfirmDialog for yes/no questions, passing the content text to setMessage.
 */
package com.garrolia.basekit.widget;

import android.content.Context;
import android.view.View;

/**
 * A question with cancel and confirm buttons; the first listener is the confirm one.
 */
public class XsDialog extends ConfirmDialog {

    public XsDialog(Context context, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        // The cancel listener goes to ConfirmDialog's constructor first, then the confirm one.
        super(context, cancelListener, confirmListener);
    }

    public void setContentText(String text) {
        setMessage(text);
    }
}
