package com.mitevia.xsutil.json.util

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    /** Null for blank or malformed JSON. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
