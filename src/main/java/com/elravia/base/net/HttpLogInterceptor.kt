/*
 * Times each call through the rest of the chain and logs the method, URL, status and whole
 * milliseconds.
 */
package com.elravia.base.net

import com.elravia.base.log.logDebug
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request's method and final URL with the response code and time taken.
 */
class HttpLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Integer division truncates, so 2,700,000 ns logs as 2ms. If proceed throws, nothing is
        // logged and the error propagates.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        logDebug("${request.method} ${request.url} -> ${response.code} (${tookMs}ms)")
        return response
    }
}
