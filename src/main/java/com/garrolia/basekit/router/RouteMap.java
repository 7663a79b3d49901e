/*
 * Static, process-wide lookup: register stores a path's class name, and getClassName returns it,
 * or null for a path never registered.
 */
package com.garrolia.basekit.router;

import java.util.HashMap;
import java.util.Map;

/**
 * native:// paths to Activity class names, filled by RouteRegistry.registerRoutes. A later
 * register of the same path replaces the earlier one.
 */
public class RouteMap {
    private static final Map<String, String> routes = new HashMap<>();

    public static void register(String path, String className) {
        routes.put(path, className);
    }

    public static String getClassName(String path) {
        return routes.get(path);
    }
}
