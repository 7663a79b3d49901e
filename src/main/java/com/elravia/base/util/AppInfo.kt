/*
 * Joins maker, model, SDK level and app version with underscores; a failed version lookup leaves
 * the last part empty.
 */
package com.elravia.base.util

import android.os.Build

object AppInfo {
    /** Device and app version, for crash and error messages. */
    @JvmStatic
    fun info(): String = "${Build.MANUFACTURER}_${Build.MODEL}_${Build.VERSION.SDK_INT}_${MiteVia.getAppVersion()}"
}
