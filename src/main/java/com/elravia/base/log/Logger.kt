package com.elravia.base.log

fun initLogger(isDebug: Boolean) {
    // Release builds plant LogSinkTree, which drops VERBOSE and DEBUG priorities.
    if (isDebug) {
        j.a.a.e(j.a.a.b())
    } else {
        val forestTree = LogSinkTree()
        j.a.a.e(forestTree)
    }
    logDebug("initLogger successfully, isDebug = $isDebug")
}

/**
 * No separate info path; identical to logDebug.
 */
fun logInfo(log: String) {
    logDebug(log)
}

fun logDebug(log: String) {
    j.a.a.a(log)
}

fun logWarning(log: String) {
    j.a.a.b(log)
}

fun logThrowable(throwable: Throwable) {
    j.a.a.c(throwable)
}
