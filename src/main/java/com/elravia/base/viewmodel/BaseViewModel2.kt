/*
 * ViewModel base that implements StateView by setting coded ActionEvent values on baseActionEvent
 * for an observing view to act on. LoadingInfo requests go through the separate showLoading
 * LiveEvent instead. RxJava subscriptions added to disposables are disposed when the ViewModel is
 * cleared.
 */
package com.elravia.base.viewmodel

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elravia.base.net.LoadingInfo
import com.elravia.base.view.StateView
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel2 : ViewModel(), StateView {
    /**
     * Written through value, so the ActionEvent methods below must be called on the main thread.
     */
    val baseActionEvent = MutableLiveData<ActionEvent>()

    var handleError: app.event.LiveEvent<Exception> = app.event.LiveEvent()
    var showLoading: app.event.LiveEvent<LoadingInfo> = app.event.LiveEvent()

    var mIsFirstShow = false

    val disposables = CompositeDisposable()

    open fun initBundle(bundle: Bundle) {}

    override fun pop() {
        baseActionEvent.value = ActionEvent(5)
    }

    /**
     * ViewModel 被清除
     */
    override fun onCleared() {
        super.onCleared()
        // Disposes only when something was added; after disposal, the container also disposes
        // anything added to it later.
        if (disposables.size() > 0) {
            disposables.dispose()
        }
    }

    override fun dismissLoading() {
        baseActionEvent.value = ActionEvent(2)
    }

    override fun finishView() {
        baseActionEvent.value = ActionEvent(4)
    }

    override fun showLoading(message: String?) {
        baseActionEvent.value = ActionEvent(1).apply {
            content = message
        }
    }

    override fun showError() {
        baseActionEvent.value = ActionEvent(6)
    }

    /**
     * Only the message is stored on the event; imageId is not set on it.
     */
    override fun showEmpty(content: String?, @DrawableRes imageId: Int) {
        baseActionEvent.value = ActionEvent(7).apply {
            this.content = content
        }
    }

    override fun showLoading(info: LoadingInfo) {
        showLoading.post(info)
    }

    open fun showToast(message: String?) {
        baseActionEvent.value = ActionEvent(3).apply {
            content = message
        }
    }
}
