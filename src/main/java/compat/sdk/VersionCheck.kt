/*
 * Each check is true on the named API level and on all later ones; @JvmField exposes instance to
 * Java as a plain field.
 */
package compat.sdk

import android.os.Build

object VersionCheck {
    @JvmField
    val instance = this

    @JvmStatic
    fun isAtLeastM(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    fun isLollipopOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    @JvmStatic
    fun isPieOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}
