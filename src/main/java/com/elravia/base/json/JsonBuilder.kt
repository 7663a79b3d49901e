/*
 * Collects key/value pairs into one lazily created JSONObject, which getJson returns by reference.
 * The String and Int setters skip null values. putFloat passes null on to JSONObject.put, which
 * removes the key.
 */
package com.elravia.base.json

import org.json.JSONObject

class JsonBuilder {
    private val jsonObject: JSONObject by lazy { JSONObject() }

    fun putString(key: String, value: String?): JsonBuilder {
        value?.let {
            jsonObject.put(key, it)
        }
        return this
    }

    fun putInt(key: String, value: Int?): JsonBuilder {
        value?.let {
            jsonObject.put(key, it)
        }
        return this
    }

    fun putFloat(key: String, value: Float?): JsonBuilder {
        jsonObject.put(key, value)
        return this
    }

    fun getJson(): JSONObject {
        return jsonObject
    }
}
