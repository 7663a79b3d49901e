/*
 * Writes go only through recordResponseDelay, and @Volatile makes the newest value visible to
 * readers on other threads.
 */
package performance

import timber.log.Timber

/**
 * Keeps the last response delay (local time minus the server's response timestamp).
 */
object PerformanceCollector {
    @Volatile
    var lastResponseDelay = 0L
        private set

    @JvmStatic
    fun recordResponseDelay(delayMillis: Long) {
        lastResponseDelay = delayMillis
        Timber.tag("Performance").d("response delay %d ms", delayMillis)
    }
}
