/*
 * Thin wrappers over StringUtils2; only fromJson changes behaviour, returning null instead of
 * throwing.
 */
package com.garrolia.basekit.utils;

/**
 * The forms of StringUtils2's helpers that the upload code calls.
 */
public class Util {

    public static String getString(int resId) {
        return StringUtils2.getString(resId);
    }

    /** Null when the text is not JSON of that shape. */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return StringUtils2.fromJson(json, classOfT);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** True when any of the texts is null or empty. */
    public static boolean isEmpty(String... texts) {
        return StringUtils2.anyEmpty(texts);
    }
}
