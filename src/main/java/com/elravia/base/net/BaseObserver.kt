/*
 * Adapts an RxJava Observer into onSuccess/onXsError callbacks and keeps the subscription's
 * Disposable so addTo can register it in a CompositeDisposable; addTo only works after onSubscribe
 * has run, otherwise it adds nothing and returns null.
 */
package com.elravia.base.net

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseObserver<T : Any>(private val errorListener: app.event.LiveEvent<Exception>? = null) : Observer<T> {
    private var disposable: Disposable? = null


    fun addTo(compositeDisposable: CompositeDisposable): Disposable? {
        disposable?.let { compositeDisposable.add(it) }
        return disposable
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onComplete() {
        onFinish()
    }

    /**
     * onFinish runs before error dispatch; ApiException goes to both the listener and onXsError,
     * LocalException goes to the listener alone when one exists, and any other Throwable only
     * triggers onFinish.
     */
    override fun onError(e: Throwable) {
        onFinish()
        when (e) {
            is ApiException -> {
                errorListener?.post(e)
                onXsError(e)
            }
            is LocalException -> {
                if (errorListener != null) {
                    errorListener.post(e)
                } else {
                    onXsError(e)
                    timber.log.Timber.w(e.msg)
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
