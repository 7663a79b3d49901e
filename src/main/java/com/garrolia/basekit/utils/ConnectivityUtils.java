/*
 * Two static checks made through the application instance. One asks ConnectivityManager whether
 * the active network is connected; the other asks PackageManager for one package.
 */
package com.garrolia.basekit.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elravia.base.XsBaseApplication;

/**
 * Network state and installed-app checks against the application context.
 */
public class ConnectivityUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) XsBaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the absence of any active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWeChatInstalled() {
        try {
            // Flags 0 fetch only basic info. The call matters only for whether it throws
            // NameNotFoundException, which means the package is absent.
            XsBaseApplication.getInstance().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
