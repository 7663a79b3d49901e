/*
 * Gives the server time offset, read from MiteVia at each call.
 */
package com.elravia.base.util

object AppEnv {
    object AppInfo {
        @JvmStatic
        fun serverTimeOffset(): Long = MiteVia.serverTimeOffset
    }
}
