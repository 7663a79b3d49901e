/*
 * Singleton Runnable that wipes all app state through AppCleaner.clearAll() whenever it runs.
 */
package com.MIRIVO.sph.business.common.base

import com.garrolia.basekit.utils.AppCleaner

/**
 * Posted by the JS bridge's logout().
 */
internal object LogoutRunnable : Runnable {
    override fun run() {
        AppCleaner.clearAll()
    }
}
