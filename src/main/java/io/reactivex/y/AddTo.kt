@file:JvmName("a")

package io.reactivex.y

fun io.reactivex.s.b.addTo(compositeDisposable: io.reactivex.s.a): io.reactivex.s.b {
    compositeDisposable.b(this)
    // Returns the same receiver so the call can be chained.
    return this
}
