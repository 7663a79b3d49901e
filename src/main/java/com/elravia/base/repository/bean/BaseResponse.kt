/*
 * Generic wrapper for a server response with a code, a message, a timestamp, an optional typed
 * payload and optional popup info; checkNetResult reads the code and popup fields.
 */
package com.elravia.base.repository.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BaseResponse<out T>(
    var code: Int,
    var msg: String,
    val timestamp: Long,
    val data: T?,
    @SerializedName("popInfo") val popInfoBean: PopInfoBean?
) {

    /**
     * Zero is the only success code.
     */
    fun isSuccess() = code == 0

    /**
     * A payload counts only when the code is 0 and data is non-null.
     */
    fun isValidData(): Boolean = isSuccess() && data != null

    companion object {

        @JvmStatic
        fun error() = BaseResponse<Any>(-1, "网络错误", -1, null, null)

        @JvmStatic
        fun <T> empty() = BaseResponse<T>(-1, "网络错误", -1, null, null)
    }

    override fun toString(): String {
        // The ErrorResponse subclass prints its exception(); every other response prints its data.
        return if (this is ErrorResponse) {
            "Error[exception=${this.exception()}]"
        } else {
            "Success[data=$data]"
        }
    }

}
