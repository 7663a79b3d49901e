/*
 * Static helpers grouped by kind: emptiness and equality tests, resource and JSON lookups, dp
 * conversion, keyboard and clipboard, countdown formatting, and package info. Many methods are
 * aliases that forward to one implementation, so a change there affects every alias. Nothing holds
 * state; each call reads from the application instance afresh.
 */
package com.garrolia.basekit.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.elravia.base.XsBaseApplication;
import com.garrolia.basekit.json.GsonHolder;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Locale;

/**
 * Text, list, size and app-info helpers shared by every screen. Resource lookups use the
 * application context.
 */
public class StringUtils2 {

    /**
     * All resource, service and package lookups below go through the application, so callers need
     * no context of their own.
     */
    private static Application app() {
        return XsBaseApplication.getInstance();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * isEmptyText, isListEmpty and isEmptyList only delegate to isEmpty; isTextEmpty accepts any
     * CharSequence.
     */
    public static boolean isEmptyText(String text) {
        return isEmpty(text);
    }

    public static boolean isTextEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    /** True when any of the texts is null or empty. */
    public static boolean anyEmpty(String... texts) {
        // Calling with no texts at all gives false.
        for (String text : texts) {
            if (isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBlank(String text) {
        // trim strips every character up to the space code, so text of only tabs or newlines also
        // counts as blank.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isSame(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean contains(String text, String part) {
        // Either side being null gives false; an empty part is found in any non-null text.
        return text != null && part != null && text.contains(part);
    }

    public static String getString(int resId) {
        return app().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(app(), resId);
    }

    public static int getColorById(int resId) {
        return getColor(resId);
    }

    /**
     * Both overloads parse with GsonHolder's shared Gson. Malformed JSON throws a runtime
     * exception, which Util.fromJson catches.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GsonHolder.gson.fromJson(json, classOfT);
    }

    public static Object fromJson(String json, Type typeOfT) {
        return GsonHolder.gson.fromJson(json, typeOfT);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 1dp at density 1.5
        // gives 1.5 + 0.5 = 2, and 10dp at 2.75 gives 27.5 + 0.5 = 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp2px(app(), dp);
    }

    /**
     * dip2px, dpToPx and dp2pxNoContext only forward to dp2px.
     */
    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp2pxNoContext(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        // Taken from the application's display metrics, not from any particular window.
        return app().getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(Activity activity) {
        // Unlike KeyboardUtils.hideSoftInput, nothing happens when no view has focus.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void copyToClipboard(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and replaces the current primary clip.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** Milliseconds to two-digit {hours, minutes, seconds}; hours are not capped at 24. */
    public static String[] toHourMinuteSecond(long millis) {
        // Integer division drops leftover milliseconds, and negative input becomes 0. Example:
        // 3,725,000 ms is 3725 s, giving 01, 02 and 05. 100 hours gives 100, because %02d only
        // pads.
        long seconds = Math.max(0, millis / 1000);
        return new String[]{two(seconds / 3600), two(seconds / 60 % 60), two(seconds % 60)};
    }

    public static String[] toTimeParts(long millis) {
        return toHourMinuteSecond(millis);
    }

    public static String[] splitCountdown(long millis) {
        return toHourMinuteSecond(millis);
    }

    /** Milliseconds as HH:mm:ss. */
    public static String formatCountdown(long millis) {
        String[] parts = toHourMinuteSecond(millis);
        return parts[0] + ":" + parts[1] + ":" + parts[2];
    }

    /** Milliseconds as "H小时m分" (hours left out when zero). */
    public static String formatLeftTime(long millis) {
        // Whole minutes only; seconds are dropped. Example: 3,900,000 ms is 65 minutes, giving
        // 1小时5分, and 59,999 ms gives 0分.
        long minutes = Math.max(0, millis / 60000);
        return minutes >= 60 ? (minutes / 60) + "小时" + (minutes % 60) + "分" : minutes + "分";
    }

    private static String two(long value) {
        // Locale.US keeps ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%02d", value);
    }

    public static CharSequence toRich(String html) {
        // A null html is rendered as empty text instead of being passed on.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static boolean isDebug() {
        // Reads the debuggable flag from the installed application info on every call.
        return (app().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static PackageInfo packageInfo() {
        try {
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty PackageInfo leaves versionName null and versionCode 0 instead of throwing.
            return new PackageInfo();
        }
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static String getAppVersionName() {
        return getVersionName();
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getAppId() {
        return app().getPackageName();
    }

    public static String getMetaData(String key) {
        try {
            Bundle meta = app().getPackageManager()
                    .getApplicationInfo(app().getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Null when the manifest has no meta-data or no such key. Bundle.getString also gives
            // null for a value stored as another type, such as a number.
            return meta == null ? null : meta.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
