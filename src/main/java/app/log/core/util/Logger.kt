/*
 * Sends an error message, with its optional throwable, to Timber under the given tag.
 */
package app.log.core.util

import timber.log.Timber

/** Error logs under a tag, through Timber. */
object Logger {
    @JvmStatic
    fun error(tag: String, msg: String, throwable: Throwable?) {
        Timber.tag(tag).e(throwable, msg)
    }
}
