package com.elravia.base.ext

import kotlin.text.isNullOrEmpty

fun String?.parseToInt(): Int {
    return if (this.isNullOrEmpty()) 0 else this.toInt()
}

fun String?.parseToDouble(): Double {
    return if (this.isNullOrEmpty()) 0.0 else this.toDouble()
}

fun String?.asBoolean(): Boolean {
    // Accepts "true" in any letter case, or exactly "1".
    return this != null && (this.equals("true", true) || this == "1")
}

fun Int?.isOne(): Boolean {
    return this != null && this == 1
}

fun <T> ternary(condition: Boolean, whenTrue: T, whenFalse: T): T = if (condition) whenTrue else whenFalse
