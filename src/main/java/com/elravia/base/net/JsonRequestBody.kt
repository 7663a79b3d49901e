/*
 * Wraps a JSON string as an OkHttp body; toRequestBody encodes the text in the media type's
 * charset, UTF-8 here.
 */
package com.elravia.base.net

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** A JSON request body for the Retrofit services that post JSON. */
object JsonRequestBody {
    @JvmStatic
    fun create(json: String): RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
}
