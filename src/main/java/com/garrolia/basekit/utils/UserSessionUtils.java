/*
 * Sends the logout request as a LocalBroadcastManager broadcast, which is delivered only to
 * receivers registered in this process.
 */
package com.garrolia.basekit.utils;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elravia.base.XsBaseApplication;

/**
 * Asks the application to log out: SphApplication listens for this local broadcast.
 */
public class UserSessionUtils {

    public static void logout() {
        LocalBroadcastManager.getInstance(XsBaseApplication.getInstance())
                .sendBroadcast(new Intent("intent_logout_local"));
    }
}
