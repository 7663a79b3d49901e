/*
 * Wraps suspend API calls so that failures do not propagate: any Exception thrown by the block,
 * including an unknown host or a socket timeout, is logged under the NetError tag and replaced by
 * BaseResponse.empty().
 */
package com.elravia.base.repository

import com.elravia.base.repository.bean.BaseResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class Repositories {
    suspend fun <T : Any> apiCall(block: suspend () -> BaseResponse<T>): BaseResponse<T> {
        return try {
            block()
        } catch (e: UnknownHostException) {
            timber.log.Timber.tag("NetError").w(e.message.toString())
            BaseResponse.empty()
        } catch (e: SocketTimeoutException) {
            timber.log.Timber.tag("NetError").w(e.message.toString())
            BaseResponse.empty()
        } catch (e: Exception) {
            timber.log.Timber.tag("NetError").w(e.message.toString())
            BaseResponse.empty()

        }
    }
}
