/*
 * A thin layer over Timber. Until initLogger plants a tree, the log calls produce no output.
 */
@file:JvmName("Logger")

package com.elravia.base.log

fun initLogger(isDebug: Boolean) {
    if (isDebug) {
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
    } else {
        val forestTree = LogSinkTree()
        timber.log.Timber.plant(forestTree)
    }
    logDebug("initLogger successfully, isDebug = $isDebug")
}

fun logInfo(log: String) {
    // Info is logged at debug level, so the release sink tree drops it.
    logDebug(log)
}

fun logDebug(log: String) {
    timber.log.Timber.d(log)
}

fun logWarning(log: String) {
    timber.log.Timber.w(log)
}

fun logThrowable(throwable: Throwable) {
    timber.log.Timber.e(throwable)
}
