/*
 * String helpers: null-aware emptiness checks, a clamped substring, and a parse of the integer
 * part.
 */
package com.elravia.base.ext

fun String?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

fun String?.isNotEmpty(): Boolean {
    return this != null && this.length > 0
}

// 安全的substring
fun String.substr(start: Int, count: Int): String {
    val safeStart = if (start < 0) 0 else start
    // The end is clamped to length, so "hello".substr(2, 10) gives "llo"; a start beyond length is
    // not clamped and makes substring throw.
    val safeEnd = (safeStart + count).let {
        when {
            it >= length -> length
            else -> it
        }
    }
    return this.substring(safeStart, safeEnd)
}

/**
 * 将字符串的小数点前部分转为 Long。
 * 例如："123.45" -> 123，"456" -> 456。
 */
fun String.asLong(): Long {
    val endIndex = indexOf(".")
    return if (endIndex != -1) {
        this.substring(0, endIndex).toLong()
    } else {
        this.toLong()
    }
}
