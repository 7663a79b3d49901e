/*
 * Example: appending "a", null, "" and "b" gives "a b"; whitespace-only parts are kept.
 */
package com.elravia.base.util

/**
 * Joins text parts with a space between them; null or empty parts are left out.
 */
class TextJoiner {
    private val parts = ArrayList<String>()

    fun append(part: String?): TextJoiner = apply {
        if (!part.isNullOrEmpty()) parts.add(part)
    }

    override fun toString(): String = parts.joinToString(" ")
}
