package com.elravia.base.util

/** 延时回调处理
 *
 * @param key 延时键, 相同的键名只会执行最后一个回调
 * @param delay 延时时长, 小于等于0时直接执行回调
 * @param block 延时回调
 */
fun scheduleDelayedCallback(key: String, delay: Long, block: () -> Unit) =
    DelayedTasks.scheduleCallback(key, delay, block)
