/*
 * Reads ANDROID_ID anew on each access and hashes it with SignUtils.md5, so get returns 32 hex
 * characters instead of the raw id.
 */
package com.elravia.base.util

import android.annotation.SuppressLint
import android.provider.Settings

object DeviceId {
    /** The device's ANDROID_ID, "" when it has none. */
    @JvmStatic
    val plain: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(MiteVia.appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The id sent to the server: the MD5 of the plain id. */
    @JvmStatic
    fun get(): String = SignUtils.md5(plain)
}
