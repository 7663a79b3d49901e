/*
 * Exposes GsonHolder's single Gson instance as a static constant.
 */
package com.garrolia.basekit.config;

import com.garrolia.basekit.json.GsonHolder;
import com.google.gson.Gson;

/**
 * Shared settings: the app's one Gson.
 */
public class Config {
    public static final Gson sGson = GsonHolder.gson;
}
