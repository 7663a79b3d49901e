/*
 * A singleton, reachable as instance, with a validate entry point taking a key and an optional
 * JsonBuilder.
 */
package com.elravia.base.json

object JsonValidator {
    val instance = this

    fun validate(key: String, builder: JsonBuilder?) {
    }
}
