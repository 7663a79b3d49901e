/*
 * Adds a Disposable to a CompositeDisposable and returns it for chaining.
 */
@file:JvmName("a")

package io.reactivex.y

fun io.reactivex.disposables.Disposable.addTo(compositeDisposable: io.reactivex.disposables.CompositeDisposable): io.reactivex.disposables.Disposable {
    compositeDisposable.add(this)
    return this
}
