/*
 * Every overload ends in show(text, context). That method drops empty text, falls back to the
 * application context and shows a short toast.
 */
package com.garrolia.basekit.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.elravia.base.XsBaseApplication;

/**
 * Short toasts. Without a context the application context shows them; empty texts show nothing.
 */
public class ToastUtils {

    public static void show(String text, Context context) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The application context fallback lets callers without an activity still show a toast.
        Context ctx = context != null ? context : XsBaseApplication.getInstance();
        Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        show(text, null);
    }

    public static void showRes(int resId, Context context) {
        // The resource text is always looked up through the application context; the context
        // passed in is used only to show the toast.
        show(StringUtils2.getString(resId), context);
    }

    public static void showRes(int resId) {
        showRes(resId, null);
    }

    /**
     * showText, showToast, showMsg and showWithContext are plain aliases of show.
     */
    public static void showText(String text, Context context) {
        show(text, context);
    }

    public static void showText(String text) {
        show(text, null);
    }

    public static void showToast(String text, Context context) {
        show(text, context);
    }

    public static void showToast(String text) {
        show(text, null);
    }

    public static void showMsg(String text) {
        show(text, null);
    }

    public static void showWithContext(String text, Context context) {
        show(text, context);
    }
}
