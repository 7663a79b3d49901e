/*
 * Clears CacheHolder's store first, then sends the logout broadcast through UserSessionUtils.
 */
package com.garrolia.basekit.utils;

import app.cache.store.CacheHolder;

/**
 * Clears every cached value, then logs out.
 */
public class AppCleaner {

    public static void clearAll() {
        CacheHolder.INSTANCE.clear();
        UserSessionUtils.logout();
    }
}
