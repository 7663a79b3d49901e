/*
 * Holds the Rx transformers that repository calls compose. unwrap turns a BaseResponse into its
 * data or an ApiException. showLoading posts a show event on subscribe and, through doFinally, a
 * hide event on complete, error or dispose; with autoDismiss false the caller must post the hide.
 * ErrorMapper, given to onErrorResumeNext, turns other failures into LocalException.
 */
package com.elravia.base.net

import app.event.LiveEvent
import com.elravia.base.repository.bean.BaseResponse
import com.elravia.base.repository.bean.checkNetResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

/** Rx steps shared by the repositories' calls. */
object ResponseTransformers {

    /** The response's data, after checkNetResult (code 100 logs out, a popInfo shows); a failed or empty response ends in an ApiException with the server's code and message. */
    @JvmStatic
    fun <T : Any> unwrap(): ObservableTransformer<BaseResponse<T>, T> = ObservableTransformer { upstream ->
        upstream.flatMap { response ->
            val data = response.data
            // checkNetResult runs first for every response, so its handling happens even when
            // isSuccess later fails; if it returns false, isSuccess is not evaluated. A null data
            // also ends in an error, since Rx cannot emit null.
            if (response.checkNetResult() && response.isSuccess() && data != null) Observable.just(data)
            else Observable.error(ApiException(response.code, response.msg))
        }
    }

    /** Posts a loading state to the view model's LiveEvent while the call runs, and its end when it stops. */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> showLoading(showLoading: LiveEvent<LoadingInfo>, autoDismiss: Boolean = true): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.doOnSubscribe { showLoading.post(LoadingInfo(isLoading = true)) }
            .doFinally { if (autoDismiss) showLoading.post(LoadingInfo(isLoading = false)) }
    }

    /** For onErrorResumeNext: an XsException passes as it is; any other error (no network, a bad body) becomes a LocalException with its message. */
    class ErrorMapper<T> : Function<Throwable, ObservableSource<T>> {
        /**
         * A null message becomes a fixed fallback text, and the code is -1.
         */
        override fun apply(e: Throwable): ObservableSource<T> =
            Observable.error(if (e is XsException) e else LocalException(-1, e.message ?: "网络异常"))
    }
}
