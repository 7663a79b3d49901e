/*
 * Reads the base URL from AppPrefs on every call, so a stored change applies at once.
 */
package com.elravia.base.net

import com.elravia.base.util.AppPrefs

/** The API host the app talks to: the stored base URL setting. */
object ApiConfig {
    @JvmStatic
    fun getBaseUrl(): String = AppPrefs.baseUrl
}
