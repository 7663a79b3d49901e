/*
 * A static field holds the Application, and each init call replaces the one held before.
 */
package com.mitevia.xsutil.core;

import android.app.Application;

/**
 * Holds the Application for the xsutil helpers; the Application sets it in every process.
 */
public final class XsUtils {
    private static Application app;

    private XsUtils() {
    }

    public static void init(Application application) {
        app = application;
    }
}
