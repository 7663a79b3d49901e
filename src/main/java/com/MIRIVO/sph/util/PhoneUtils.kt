/*
 * Stateless helpers for network policy, phone number checks and money text. Money formatting
 * rounds half-up to two decimals through BigDecimal built from the double's shortest decimal text,
 * so 2.675 becomes "2.68". formatPayFee trims first, so " 12.5 " gives "12.50".
 */
package com.MIRIVO.sph.util

import java.math.BigDecimal
import java.math.RoundingMode
import android.content.Context
import android.net.ConnectivityManager
import com.elravia.base.util.ContextHolder

object PhoneUtils {
    /** True when Data Saver restricts this app's data use (uploads are then skipped). */
    @JvmStatic
    fun isRestricted(): Boolean {
        // Reads the status through the app-wide context from ContextHolder, so callers need no
        // Context of their own.
        val cm = ContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Whitelisted and disabled both count as unrestricted; only the enabled status returns
        // true.
        return cm.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    }

    /** True unless the text is a mainland mobile number: 11 digits starting with 1. */
    @JvmStatic
    fun isInvalidPhone(phone: String?): Boolean = phone == null || !phone.matches(Regex("1\\d{10}"))

    /** A money amount with two decimals, e.g. 12.5 as "12.50". */
    @JvmStatic
    fun formatMoney(money: Double): String = BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** A money amount the server sent as text, with two decimals; "" or a non-number as "0.00". */
    @JvmStatic
    fun formatPayFee(fee: String?): String = formatMoney(fee?.trim()?.toDoubleOrNull() ?: 0.0)

    /** The text's number; 0.0 when it is missing or not a number. */
    @JvmStatic
    fun toDouble(text: String?): Double = text?.toDoubleOrNull() ?: 0.0
}
