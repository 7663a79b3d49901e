package com.elravia.base.net

import app.event.LiveEvent
import com.elravia.base.repository.bean.BaseResponse
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/** Rx steps shared by the repositories' calls. */
object ResponseTransformers {

    /** The response's data; a failed or empty response ends in an ApiException with the server's code and message. */
    @JvmStatic
    fun <T : Any> unwrap(): ObservableTransformer<BaseResponse<T>, T> = ObservableTransformer { upstream ->
        upstream.flatMap { response ->
            val data = response.data
            if (response.isSuccess() && data != null) Observable.just(data)
            else Observable.error(ApiException(response.code, response.msg))
        }
    }

    /** Posts a loading state to the view model's LiveEvent while the call runs, and its end when it stops. */
    @JvmStatic
    fun <T : Any> showLoading(showLoading: LiveEvent<LoadingInfo>): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.doOnSubscribe { showLoading.post(LoadingInfo(isLoading = true)) }
            .doFinally { showLoading.post(LoadingInfo(isLoading = false)) }
    }
}
