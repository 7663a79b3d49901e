/*
 * Wraps InputMethodManager, taken from the given view's or activity's context, to show, hide and
 * check the soft keyboard.
 */
package com.garrolia.basekit.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard show/hide.
 */
public class KeyboardUtils {

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Focuses the view and opens the keyboard for it. */
    public static void showSoftInput(View view) {
        // Making the view focusable in touch mode lets requestFocus succeed for views that are not
        // focusable by default.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        manager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used, so hiding still targets
        // this window.
        if (focus == null) focus = activity.getWindow().getDecorView();
        manager(activity).hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Whether the keyboard is open for the activity's focused view. */
    public static boolean isSoftInputActive(Activity activity) {
        View focus = activity.getCurrentFocus();
        // False when no view has focus; otherwise isActive reports whether that view is the input
        // method's current target.
        return focus != null && manager(activity).isActive(focus);
    }
}
