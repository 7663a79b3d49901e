/*
 * EditText that notifies a RetryListener when the back key arrives, before the input method gets
 * the event.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.MIRIVO.sph.callback.RetryListener;

public class KeyboardListenerEt extends EditText {

    private RetryListener listener;

    public KeyboardListenerEt(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // There is no action check, so the listener is called for both the key-down and the key-up
        // event of one press; dispatch then continues normally.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//这里可以做你想处理的事
            if (listener != null) {
                listener.onRetry();
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void setKeyboardListener(RetryListener listener) {
        this.listener = listener;
    }
}
