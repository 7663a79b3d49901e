/*
 * Parses single objects and lists with one Gson instance, turning any parse failure into null or
 * an empty list.
 */
package com.mitevia.xsutil.json.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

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

    /** The items of a JSON array; an empty list for blank or malformed JSON. */
    @JvmStatic
    fun <T> parseList(json: String?, clazz: Class<T>): ArrayList<T> {
        if (json.isNullOrBlank()) return ArrayList()
        return try {
            // getParameterized builds ArrayList<clazz> at runtime because the erased T cannot tell
            // Gson the element type. A JSON null literal parses to null, which is replaced by an
            // empty list.
            gson.fromJson<ArrayList<T>>(json, TypeToken.getParameterized(ArrayList::class.java, clazz).type) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}
