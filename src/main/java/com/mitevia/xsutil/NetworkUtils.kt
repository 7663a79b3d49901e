/*
 * Reads the active network from ConnectivityManager through the deprecated NetworkInfo API.
 */
package com.mitevia.xsutil

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /** The active network's type name ("WIFI", "MOBILE", ...), or "NONE" when offline. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): String {
        // A missing service gives null here and "NONE" as the result.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        // A connected network with no type name gives "UNKNOWN", which isNetworkAvailable still
        // counts as available.
        return if (info != null && info.isConnected) (info.typeName as String?)?.uppercase() ?: "UNKNOWN" else "NONE"
    }

    /** True when a network is connected. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = getNetworkType(context) != "NONE"
}
