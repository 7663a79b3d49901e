/*
 * Walks an array from front to back using a running index.
 */
package kotlin.jvm.internal

internal class a<T>(array: Array<out T>) : Iterator<T> {
    private var a = 0
    private val b: Array<out T> = array

    override fun hasNext() = a < b.size

    override fun next(): T {
        try {
            return b[a++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the failed increment so the index stays at size.
            a--
            throw NoSuchElementException(e.message)
        }
    }
}
