/*
 * Initializes MMKV with the application and installs an MmkvCache in CacheHolder, but only for the
 * type "MMKV_CACHE_TYPE"; any other type leaves the holder unchanged.
 */
package app.cache

import android.app.Application
import app.cache.store.CacheHolder
import app.cache.store.MmkvCache
import com.tencent.mmkv.MMKV

/**
 * 对于 "MMKV_CACHE_TYPE" 而言，需传入[Application]
 *
 */
object CacheInitializer {

    fun init(application: Application, cacheType: String) {
        when (cacheType) {
            "MMKV_CACHE_TYPE" -> {
                MMKV.initialize(application)
                CacheHolder.setCache(MmkvCache())
            }
        }
    }
}
