/*
 * Creates a fresh confirm dialog, applies the caller's setter block to it, and then shows it under
 * a fixed fragment tag.
 */
@file:JvmName("OrderConfirmDialogLauncher")

package com.elravia.base.ui.widget

import androidx.fragment.app.FragmentManager

/**
 * 显示一个确认对话框
 * @param fragmentManager FragmentManager的实例
 * @param dsl （DSL）弹框内容
 */
fun show(fragmentManager: FragmentManager,
         dsl: OrderConfirmDialog.() -> Unit) {
    OrderConfirmDialog.create().apply(dsl).show(fragmentManager, "dialog_order_confirm")
}
