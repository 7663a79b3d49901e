/*
 * Records the second throwable as suppressed on the first through addSuppressed.
 */
package kotlin.internal.d

open class a : kotlin.internal.a() {
    override fun a(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
