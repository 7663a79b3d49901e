/*
 * Single static formatter that rounds half-up to two decimals, e.g. "12.345" to "12.35".
 */
package com.MIRIVO.sph.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Price text for display, without the currency sign.
 */
public final class PriceUtils {

    private PriceUtils() {
    }

    /** "35" gives "35.00"; text that is not a number is shown as it is. */
    public static String formatPrice(String price) {
        try {
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            // Null input fails inside the try and comes back as null; "abc" comes back as "abc".
            return price;
        }
    }
}
