package com.MIRIVO.sph.util

object PhoneUtils {
    /** True unless the text is a mainland mobile number: 11 digits starting with 1. */
    @JvmStatic
    fun isInvalidPhone(phone: String?): Boolean = phone == null || !phone.matches(Regex("1\\d{10}"))

    /** The text's number; 0.0 when it is missing or not a number. */
    @JvmStatic
    fun toDouble(text: String?): Double = text?.toDoubleOrNull() ?: 0.0
}
