/*
 * Holds the main-looper Handler that the main-thread posting helpers use, plus a cached thread
 * pool whose threads come from TaskThreadFactory.
 */
package com.elravia.base.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/** 基础任务执行器*/
object TaskExecutor {

    /** 主线程 Handler,用在任意线程需要切换到主线程的操作中 */
    val mainHandler = Handler(Looper.getMainLooper())

    private val executor: ExecutorService = Executors.newCachedThreadPool(TaskThreadFactory)
}

/** 任务线程工厂, 自定义*/
private object TaskThreadFactory : ThreadFactory {

    /**
     * Threads run one step below normal priority. An uncaught exception on them is routed to
     * uncaughtException, which ends the process.
     */
    override fun newThread(r: Runnable) = Thread(r).apply {
        isDaemon = false
        priority = Thread.NORM_PRIORITY - 1
        uncaughtExceptionHandler = ::uncaughtException.adapt
    }
}
