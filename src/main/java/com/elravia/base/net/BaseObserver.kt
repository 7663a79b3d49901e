package com.elravia.base.net

import io.reactivex.n
import io.reactivex.s.a
import io.reactivex.s.b

abstract class BaseObserver<T>(private val errorListener: g.d.a.a.a.c<Exception>? = null) : n<T> {
    private var disposable: b? = null


    /**
     * Returns null and adds nothing if onSubscribe has not run yet.
     */
    fun addTo(compositeDisposable: a): b? {
        disposable?.let { compositeDisposable.b(it) }
        return disposable
    }

    override fun onSubscribe(d: b) {
        disposable = d
    }

    override fun onComplete() {
        onFinish()
    }

    /**
     * onFinish runs before any error handling. ApiException reaches both errorListener and
     * onXsError, LocalException only one of them, and other errors only onFinish.
     */
    override fun onError(e: Throwable) {
        onFinish()
        when (e) {
            is ApiException -> {
                errorListener?.b(e)
                onXsError(e)
            }
            is LocalException -> {
                if (errorListener != null) {
                    errorListener.b(e)
                } else {
                    onXsError(e)
                    j.a.a.b(e.msg)
                }
            }
        }
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }


    abstract fun onSuccess(t: T)
    protected abstract fun onXsError(xsException: XsException)
    protected open fun onFinish() {
    }
}
