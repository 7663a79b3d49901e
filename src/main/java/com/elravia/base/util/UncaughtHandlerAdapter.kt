/*
 * Wraps a (Thread, Throwable) function as an UncaughtExceptionHandler. The adapt property lets a
 * function reference be assigned directly as a handler.
 */
package com.elravia.base.util

/** uncaughtException 处理回调的适配 */
internal class UncaughtHandlerAdapter(private val action: (Thread, Throwable) -> Unit) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, exception: Throwable) = action(thread, exception)
}

/** 函数引用(闭包)隐式转对象并适配 UncaughtExceptionHandler 实例 */
internal inline val ((Thread, Throwable) -> Unit).adapt
    get() = UncaughtHandlerAdapter(this)
