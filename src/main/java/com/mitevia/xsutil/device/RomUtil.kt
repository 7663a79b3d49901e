/*
 * Identifies the ROM family from Build.MANUFACTURER, compared without regard to case.
 */
package com.mitevia.xsutil.device

import android.os.Build

object RomUtil {
    @JvmStatic
    fun isEmui(): Boolean = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)

    @JvmStatic
    fun isMiui(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
}
