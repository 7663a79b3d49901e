/*
 * Holds one process-wide CacheStore, set through setCache, and forwards string and boolean reads,
 * writes and clearing to it. Until a store is set, writes are dropped and reads return null.
 */
package app.cache.store

object CacheHolder {
    /**
     * Exposes the object itself as a static field, so Java code can reach it as
     * CacheHolder.instance.
     */
    @JvmField
    val instance = this

    private var cache: CacheStore? = null

    /**
     * 设置缓存
     */
    fun setCache(value: CacheStore?) {
        cache = value
    }

    fun getCache(): CacheStore? {
        return cache
    }

    @JvmStatic
    fun writeString(key: String, value: String?) {
        cache?.putString(key, value)
    }

    @JvmStatic
    fun readString(key: String): String? {
        return cache?.getString(key)
    }

    fun writeBoolean(key: String, value: Boolean) {
        cache?.putBoolean(key, value)
    }

    fun readBoolean(key: String): Boolean? {
        return cache?.getBoolean(key)
    }

    @JvmStatic
    fun clear() {
        cache?.clearAll()
    }
}
