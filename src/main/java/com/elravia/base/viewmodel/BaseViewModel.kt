/*
 * A base view model that gives subclasses two ways to run work: Rx subscriptions kept in
 * disposables, and coroutines started by launch. onCleared ends both, so neither keeps running
 * after the view model is gone.
 */
package com.elravia.base.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * View model of BaseVmActivity: a failure posted to errorLiveData reaches the activity's onError.
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {
    val errorLiveData = MutableLiveData<Throwable?>()

    /** Rx subscriptions, disposed when the view model is cleared. */
    val disposables = CompositeDisposable()

    private val scope = MainScope()

    /** Runs block on the main thread in this view model's scope; a failure goes to errorLiveData. */
    fun launch(block: suspend CoroutineScope.() -> Unit) = scope.launch {
        try {
            block()
        } catch (e: Exception) {
            // Cancellation must pass through, so the cancel in onCleared stops the coroutine
            // instead of being reported as an error.
            if (e is kotlinx.coroutines.CancellationException) throw e
            // MainScope runs on the main thread, where setting LiveData.value is allowed.
            errorLiveData.value = e
        }
    }

    override fun onCleared() {
        disposables.clear()
        scope.cancel()
        super.onCleared()
    }
}
