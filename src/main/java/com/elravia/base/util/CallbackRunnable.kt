/*
 * Adapts a Kotlin lambda to Runnable so it can be posted to a Handler.
 */
package com.elravia.base.util

/** 回调 Runnable*/
internal class CallbackRunnable(private val callback: () -> Unit) : Runnable {

    override fun run() = callback()
}
