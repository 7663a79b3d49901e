/*
 * Implements CacheStore on MMKV's default instance, which is created lazily on first use, so
 * MMKV.initialize must already have run, as CacheInitializer does, before any method here is
 * called.
 */
package app.cache.store

import com.tencent.mmkv.MMKV

class MmkvCache : CacheStore {

    val kv: MMKV by lazy { MMKV.defaultMMKV() }

    override fun clearAll() {
        kv.clearAll()
    }

    override fun putString(key: String, value: String?) {
        kv.encode(key, value)
    }

    override fun getString(key: String): String? {
        return kv.decodeString(key)
    }

    override fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    override fun getBoolean(key: String): Boolean {
        return kv.decodeBool(key)
    }
}
