/*
 * Builds a key-sorted parameter map for a request. The constructor stamps a timestamp, callers
 * then add entries, and build() adds an MD5 sign computed over every value in key order, so
 * build() must be called last.
 */
package com.MIRIVO.sph.business.common

import com.elravia.base.util.MiteVia
import com.elravia.base.util.SignUtils
import java.util.TreeMap

class GetParam : TreeMap<String, Any>() {

    init {
        // Subtracting the offset from MiteVia.Analytics shifts the device clock, and this
        // timestamp is part of the signed values.
        this.add("timestamp", System.currentTimeMillis() - MiteVia.Analytics.getTimeOffset())
    }

    // Sign = MD5 of all values in key order followed by the salt
    private fun generateSign() {
        val builder = StringBuilder()
        entries.forEach {
            builder.append(it.value)
        }
        val realString = builder.append("YOUR_SIGN_SALT").toString()
        val sign = SignUtils.md5(realString)
        add("sign", sign)
    }

    fun add(key: String, value: Any): GetParam {
        put(key, value)
        return this
    }

    fun addParam(key: String, value: Any?): GetParam {
        // Null, the literal text "null" and empty strings are skipped, so they stay out of both
        // the map and the sign.
        if (value == null || value == "null" || value == "") {
            return this
        }
        put(key, value)
        return this
    }

    fun build(): GetParam {
        generateSign()
        return this
    }
}
