/*
 * Connects a BaseViewModel2 to screen state. bindDefaultViewModel reads the implementer's
 * viewModel and, only when it is non-null, passes it to bindViewModel, which an implementation can
 * route to observeViewModel. That method subscribes to three streams on lifecycleOwner and turns
 * each event into a StateView call, so an implementer only supplies lifecycleOwner and the
 * StateView methods. Action code 7 goes through StateViewDefaults, so its empty state always
 * carries the shared default image.
 */
package com.elravia.base.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.event.EventObserver
import com.elravia.base.ext.toast as showToastExt
import com.elravia.base.net.LoadingInfo
import com.elravia.base.viewmodel.ActionEvent
import com.elravia.base.viewmodel.BaseViewModel2

/**
 * ViewModelView - ViewModel支持视图接口
 *
 * 扩展StateView，添加ViewModel绑定功能
 *
 * 设计原则：
 * - 继承StateView的状态管理能力
 * - 提供ViewModel绑定和观察机制
 * - 提供通用的Toast显示功能
 * - 支持自动响应ViewModel状态变化
 */
interface ViewModelView : StateView {
    /**
     * ViewModel实例
     * 子类必须提供ViewModel的获取方式
     */
    val viewModel: BaseViewModel2?

    /**
     * 获取LifecycleOwner
     * 用于ViewModel观察时的生命周期管理
     */
    val lifecycleOwner: LifecycleOwner

    /**
     * 绑定ViewModel
     * 设置ViewModel的观察者，响应各种状态变化
     */
    fun bindViewModel(viewModel: BaseViewModel2)

    /**
     * 显示Toast消息
     * @param message 消息内容
     */
    fun showToast(message: String?)

    /**
     * ViewModelView默认行为实现
     */
    object ViewModelViewDefaults {
        /**
         * 绑定默认ViewModel，ViewModel为空时不做处理
         * @param view ViewModelView实例
         */
        fun bindDefaultViewModel(view: ViewModelView) {
            // bindViewModel runs only for a non-null viewModel; with null nothing is subscribed
            // and no ViewModel event reaches the view.
            view.viewModel?.let { viewModel ->
                view.bindViewModel(viewModel)
            }
        }

        /**
         * 观察ViewModel状态变化
         * 订阅ViewModel的各种事件，自动触发相应的UI更新
         */
        fun observeViewModel(view: ViewModelView, viewModel: BaseViewModel2) {
            // 观察BaseViewModel的基础事件
            viewModel.baseActionEvent.observe(view.lifecycleOwner, Observer<ActionEvent> { event ->
                event?.let {
                    // A null event is skipped by the let above, and action codes other than 1 to 6
                    // 7 fall through with no effect.
                    when (it.action) {
                        // Code 1 forwards the event's message to showLoading(String?) as is,
                        // including a null message.
                        1 -> {
                            // 显示加载中
                            view.showLoading(it.message)
                        }
                        2 -> {
                            // 隐藏加载中
                            view.dismissLoading()
                        }
                        // Code 3 goes through showToast, which implementations may route to
                        // showToastIfNotNull, where null messages are dropped.
                        3 -> {
                            // 显示Toast消息
                            view.showToast(it.message)
                        }
                        // Code 4 finishes the view while code 5 pops it; they are separate calls
                        // so an implementer can treat a full close and a back-stack pop
                        // differently.
                        4 -> {
                            // 关闭页面
                            view.finishView()
                        }
                        5 -> {
                            // 弹出页面
                            view.pop()
                        }
                        // Code 6 and every handleError event below both end in showError, so
                        // errors from either stream look the same on screen.
                        6 -> {
                            // 显示错误状态
                            view.showError()
                        }
                        // Code 7 uses the event's message with the default image, e.g. message "x"
                        // becomes showEmpty("x", R.drawable.ic_network_error).
                        7 -> {
                            // 显示空状态
                            StateView.StateViewDefaults.showEmptyWithMessage(view, it.message)
                        }
                    }
                }
            })

            // 观察错误事件
            viewModel.handleError.observe(view.lifecycleOwner, EventObserver<Exception>(onEventUnhandledContent = {
                view.showError()
            }))

            // 观察加载信息事件
            viewModel.showLoading.observe(view.lifecycleOwner, EventObserver<LoadingInfo>(onEventUnhandledContent = {
                view.showLoading(it)
            }))
        }

        /**
         * 显示默认加载
         */
        fun showDefaultLoading(view: ViewModelView) {
            // Delegates to StateViewDefaults, which ends in showLoading(""), an empty rather than
            // a null message.
            StateView.StateViewDefaults.showDefaultLoading(view)
        }

        /**
         * 显示Toast消息（带空检查）
         */
        fun showToastIfNotNull(view: ViewModelView, message: String?) {
            // A null message is dropped and no toast appears; any non-null message, even an empty
            // one, is passed on.
            message?.let {
                // Calls the toast extension imported as showToastExt rather than view.showToast,
                // so this does not recurse when showToast delegates here.
                view.showToastExt(it)
            }
        }
    }
}
