/*
 * An internal companion-object sink that LogSinkTree forwards messages, errors and warnings to.
 */
package com.elravia.base.log

@Suppress("unused")
internal class LogSink {
    companion object LogSinkHelper {
        fun logMessage(priority: Int, tag: String?, message: String) {
        }

        fun logError(throwable: Throwable) {
        }

        fun logWarning(throwable: Throwable) {
        }
    }
}
