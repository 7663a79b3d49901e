/*
 * Wraps a value so that only the first reader of getContent receives it, while peekContent still
 * gives it to anyone.
 */
package app.event

/**
 * One-shot wrapper: getContent hands the content out once, then returns null.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContent(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
