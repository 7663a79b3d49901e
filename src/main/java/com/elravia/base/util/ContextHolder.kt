/*
 * Forwards to MiteVia.appContext, which fails until MiteVia.init has run.
 */
package com.elravia.base.util

import android.content.Context

/** The application context for code that has none at hand. */
object ContextHolder {
    @JvmStatic
    fun getContext(): Context = MiteVia.appContext
}
