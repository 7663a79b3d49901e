/*
 * Wraps one shared Gson instance and returns null instead of throwing on JSON syntax errors.
 */
package com.mitevia.xsutil.json

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/** JSON through one Gson instance. */
object GsonUtils {
    /**
     * The object itself, reachable from Java as getInstance().
     */
    val instance = this
    private val gson = Gson()

    /** The parsed object, or null for null, empty or malformed JSON. */
    fun <T> fromJson(json: String?, cls: Class<T>): T? = try {
        if (json.isNullOrEmpty()) null else gson.fromJson(json, cls)
    } catch (e: JsonSyntaxException) {
        null
    }

    fun toJson(any: Any?): String = gson.toJson(any)
}
