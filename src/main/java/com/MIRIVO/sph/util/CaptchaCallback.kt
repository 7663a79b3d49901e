/*
 * Single-method callback; both values arrive non-null as Kotlin String parameters.
 */
package com.MIRIVO.sph.util

/**
 * Told by CaptchaVerifier when the captcha is passed, with the ticket and random string that the
 * verify-code request sends on.
 */
interface CaptchaCallback {
    fun onVerified(ticket: String, randStr: String)
}
