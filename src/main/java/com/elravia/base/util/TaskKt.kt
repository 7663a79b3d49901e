/*
 * Provides the main-thread posting helpers, an uncaught exception handler that ends the process,
 * and a response dispatcher. The dispatcher records the server-to-client delay and then picks the
 * success or failure callback.
 */
package com.elravia.base.util

import com.elravia.base.repository.bean.BaseResponse
import com.elravia.base.repository.bean.checkNetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import logging.core.Logger
import performance.PerformanceCollector

/** uncaughtException 回调实现,直接将其赋值给 uncaughtExceptionHandler*/
internal fun uncaughtException(thread: Thread, exception: Throwable) {
    haltOnException(thread, exception)
}

/**
 * 处理网络响应数据
 *
 * 检查网络结果和响应状态，根据成功与否执行不同的回调
 *
 * @param onSuccess 成功回调
 * @param onFailure 失败回调
 */
suspend fun BaseResponse<out Any>.executeResponse(
    onSuccess: suspend CoroutineScope.() -> Unit,
    onFailure: suspend CoroutineScope.() -> Unit
) = coroutineScope {
    // 检查响应时间戳，更新性能收集器
    if (timestamp > 0) PerformanceCollector.recordResponseDelay(System.currentTimeMillis() - timestamp)
    // 检查网络结果是否成功
    when {
        // Both the network result check and isSuccess must pass. Every other case, including a
        // failed network check, goes to onFailure.
        checkNetResult() && isSuccess() -> onSuccess()
        else -> onFailure()
    }
}

fun runOnMainThread(callback: () -> Unit) {
    // Wraps the lambda in CallbackRunnable so it can be queued on the main looper from any thread.
    TaskExecutor.mainHandler.post(CallbackRunnable(callback))
}

fun runOnMainThreadDelayed(delayMillis: Long, callback: () -> Unit) {
    TaskExecutor.mainHandler.postDelayed(CallbackRunnable(callback), delayMillis)
}

/**
 * uncaughtException 处理, 该函数是用来处理在运行过程中出现了未捕获异常，导致程序终止的情况
 * <p>收到未捕获异常后调用 System.exit 终止程序
 */
private fun haltOnException(thread: Thread, exception: Throwable) {
    exception.printStackTrace()
    Logger.error("${exception.message}")
    // Exits with status -1 after logging, so no later code runs on the failing thread or any
    // other.
    System.exit(-1)
}
