/*
 * Number and price helpers that prefix results with ¥. A Double close enough to a whole number
 * prints without decimals. Price strings are parsed as BigDecimal, so trailing zeros drop without
 * binary rounding.
 */
@file:JvmName("NumberExtKt")

package com.elravia.base.ext

import java.math.BigDecimal
import kotlin.math.floor

/**
 * 判断价格是否是无小数（整数）
 */
fun Double.isWhole(): Boolean {
    // Only the gap above floor is checked: 2.9999999999999 is not whole, while 3.00000000001 is,
    // and formatPrice then prints ¥3.
    return this - floor(this) < 1e-10 // 避免浮点精度误差
}

/**
 * 把 String? 转 Int，失败返回 default（不抛，也不 log）
 */
fun String?.toIntOr(default: Int): Int {
    if (this.isNullOrBlank()) return default
    return try {
        this.toInt()
    } catch (e: NumberFormatException) {
        default
    }
}

/**
 * 格式化价格显示
 */
fun Double.formatPrice(): String {
    return if (isWhole()) {
        "¥${toInt()}"
    } else {
        "¥$this"
    }
}

/**
 * 格式化价格显示
 */
fun Int.formatPrice(): String {
    return toDouble().formatPrice()
}

/**
 * 格式化价格字符串（安全版本）
 */
fun String?.formatPriceOr(default: String = "0"): String {
    // 1. 空或非数直接返回默认值
    if (this.isNullOrBlank()) return default
    // 2. 安全解析
    val value = try {
        BigDecimal(this)
    } catch (e: Exception) {
        return default
    }
    // 3. 去掉无用 0：2.30 -> 2.3，300 -> 300
    val clean = value.stripTrailingZeros()
    // 4. 防止 8E+2 这种
    val plainText = clean.toPlainString()
    // 5. 加货币符号
    return "¥$plainText"
}
