/*
 * A Timber tree that drops verbose and debug output and passes the rest to LogSink; an attached
 * throwable is forwarded only at ERROR or WARN.
 */
package com.elravia.base.log

import android.util.Log

class LogSinkTree : timber.log.Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return
        }
        LogSink.logMessage(priority, tag, message)
        t?.let {
            if (priority == Log.ERROR) {
                LogSink.logError(t)
            } else if (priority == Log.WARN) {
                LogSink.logWarning(t)
            }
        }
    }
}
