/*
 * Each call parses both strings as BigDecimal, so a non-number throws NumberFormatException, and
 * divide throws ArithmeticException when the divisor is zero.
 */
package com.MIRIVO.sph.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on money strings for the installment (Huabei) fees: exact sums and products,
 * quotients rounded half-up to the cent; results drop trailing zeros ("409.2", "209").
 */
public final class InstallmentUtil {

    private InstallmentUtil() {
    }

    public static String add(String a, String b) {
        return plain(new BigDecimal(a).add(new BigDecimal(b)));
    }

    public static String multiply(String a, String b) {
        return plain(new BigDecimal(a).multiply(new BigDecimal(b)));
    }

    public static String divide(String a, String b) {
        return plain(new BigDecimal(a).divide(new BigDecimal(b), 2, RoundingMode.HALF_UP));
    }

    private static String plain(BigDecimal value) {
        // toPlainString keeps whole hundreds readable: 100.00 strips to 1E+2 but prints as "100".
        return value.stripTrailingZeros().toPlainString();
    }
}
