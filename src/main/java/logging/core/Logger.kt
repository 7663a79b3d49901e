/*
 * Sends messages to Timber at error priority.
 */
package logging.core

import timber.log.Timber

object Logger {
    @JvmStatic
    fun error(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    class TaggedLogger(private val tag: String) {
        fun log(throwable: Throwable, message: String) {
            // Timber's tag lasts for a single call, so it is set again before every log.
            Timber.tag(tag).e(throwable, message)
        }
    }
}
