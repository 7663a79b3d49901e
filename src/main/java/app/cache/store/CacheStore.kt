/*
 * Contract of a key-value store for strings and booleans, with one call to empty it.
 */
package app.cache.store

/**
 * Key-value backend behind CacheHolder.
 */
interface CacheStore {
    fun putString(key: String, value: String?)

    fun getString(key: String): String?

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String): Boolean

    fun clearAll()
}
