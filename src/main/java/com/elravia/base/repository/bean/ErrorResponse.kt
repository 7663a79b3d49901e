/*
 * Carries a failure as a BaseResponse, using the exception's message, or a fixed fallback when it
 * has none, and keeps the exception for exception().
 */
package com.elravia.base.repository.bean

import androidx.annotation.Keep

/**
 * A failed call: no data, with the exception that ended it.
 */
@Keep
class ErrorResponse<out T>(private val exception: Throwable) :
    BaseResponse<T>(-1, exception.message ?: "网络错误", -1, null, null) {

    fun exception(): Throwable = exception
}
