package com.elravia.base.view

import com.elravia.base.R
import com.elravia.base.net.LoadingInfo

/**
 * StateView - 状态视图统一接口
 *
 * 设计原则：
 * - 提供统一的状态视图接口
 * - 支持加载、错误、空状态的切换
 * - 提供默认实现
 */
interface StateView {
    /**
     * 显示空状态视图
     * @param message 空状态提示信息
     * @param imageRes 空状态图片资源ID
     */
    fun showEmpty(message: String?, imageRes: Int)

    /**
     * 显示错误状态视图
     */
    fun showError()

    /**
     * 显示加载中状态视图
     * @param message 加载提示信息
     */
    fun showLoading(message: String?)

    /**
     * 显示带详细信息的加载中状态视图
     * @param info 加载信息
     */
    fun showLoading(info: LoadingInfo)

    /**
     * 隐藏加载中状态视图
     */
    fun dismissLoading()

    /**
     * 关闭当前视图
     */
    fun finishView()

    /**
     * 弹出当前页面
     */
    fun pop()

    /**
     * 状态视图默认行为实现
     */
    object StateViewDefaults {
        /**
         * 显示默认空状态
         */
        fun showDefaultEmpty(view: StateView) {
            // Only the text is fixed here; the image is the same default resource that
            // showEmptyWithMessage uses.
            view.showEmpty("暂无数据", R.drawable.ic_network_error)
        }

        /**
         * 显示空状态（带图片）
         */
        fun showEmptyWithImage(view: StateView, imageRes: Int) {
            // Keeps the same default text as showDefaultEmpty and lets the caller choose only the
            // image.
            view.showEmpty("暂无数据", imageRes)
        }

        /**
         * 显示空状态（带消息）
         */
        fun showEmptyWithMessage(view: StateView, message: String?) {
            view.showEmpty(message, R.drawable.ic_network_error)
        }

        /**
         * 显示默认加载状态
         */
        fun showDefaultLoading(view: StateView) {
            // Uses the String? overload with an empty message, so no title or subtitle is passed.
            view.showLoading("")
        }

        /**
         * 只要求加载信息非空，不做其他处理
         */
        fun checkLoadingInfo(view: StateView, info: LoadingInfo) {
        }
    }
}
