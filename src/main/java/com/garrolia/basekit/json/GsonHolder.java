/*
 * Holds one shared Gson instance, created when the class first loads.
 */
package com.garrolia.basekit.json;

import com.google.gson.Gson;
import com.garrolia.basekit.utils.StringUtils2;

public class GsonHolder {
    public static Gson gson;
    static {
        StringUtils2.isDebug();
        gson = new Gson();
    }
}
