/*
 * Hex MD5 digest used by DeviceId.
 */
package com.elravia.base.util

import java.security.MessageDigest

object SignUtils {
    /** Lower-case hex MD5 of the UTF-8 bytes. */
    @JvmStatic
    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        // %02x on a Byte adds 256 to negative values, so -1 gives "ff" and every byte gives
        // exactly two digits.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
