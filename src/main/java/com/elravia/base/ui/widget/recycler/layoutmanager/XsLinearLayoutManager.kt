/*
 * Extends LinearLayoutManager with the same guard as the grid variant: prefetch collection, layout
 * and vertical scrolling run inside try/catch, and any exception is logged under logTag with
 * AppInfo.info() instead of being thrown. Only vertical scrolling is guarded here; horizontal
 * scrolling is LinearLayoutManager's own. Predictive item animations are disabled.
 */
package com.elravia.base.ui.widget.recycler.layoutmanager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.base.util.AppInfo
import logging.core.Logger

class XsLinearLayoutManager : LinearLayoutManager {

    private val logTag = "XsLinearLayoutManager"

    /**
     * Uses LinearLayoutManager's defaults: vertical orientation, not reversed.
     */
    constructor(context: Context?) : super(context)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun collectAdjacentPrefetchPositions(
        dx: Int,
        dy: Int,
        state: RecyclerView.State,
        layoutPrefetchRegistry: RecyclerView.LayoutManager.LayoutPrefetchRegistry
    ) {
        // If super throws, this call registers nothing further for prefetch, and the exception is
        // logged.
        try {
            super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry)
        } catch (e: Exception) {
            val msg = "collectAdjacentPrefetchPositions_${e.message}_${logTag}_${AppInfo.info()}"
            Logger.tag(logTag).log(e, msg)
        }
    }

    override fun collectInitialPrefetchPositions(
        adapterItemCount: Int,
        layoutPrefetchRegistry: RecyclerView.LayoutManager.LayoutPrefetchRegistry
    ) {
        try {
            super.collectInitialPrefetchPositions(adapterItemCount, layoutPrefetchRegistry)
        } catch (e: Exception) {
            val msg = "collectInitialPrefetchPositions_${e.message}_${logTag}_${AppInfo.info()}"
            Logger.tag(logTag).log(e, msg)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // 捕获布局时的 IndexOutOfBoundsException 等异常并记录日志
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            val msg = "IndexOutOfBoundsException_${logTag}_${AppInfo.info()}"
            // This branch puts the method name in the log message; the general branch below logs
            // only the exception message, tag and app info.
            Logger.tag(logTag).log(e, "onLayoutChildren: $msg")
        } catch (e: Exception) {
            val msg = "${e.message}_${logTag}_${AppInfo.info()}"
            Logger.tag(logTag).log(e, msg)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Stays 0 when super throws, so RecyclerView is told the scroll consumed no distance.
        var result = 0
        try {
            result = super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            val msg = "scrollVerticallyBy_IndexOutOfBoundsException_${e.message}${logTag}_${AppInfo.info()}"
            Logger.tag(logTag).log(e, msg)
        } catch (e: Exception) {
            val msg = "scrollVerticallyBy_${e.message}_${logTag}_${AppInfo.info()}"
            Logger.tag(logTag).log(e, msg)
        }
        return result
    }

    /**
     * 不支持预测性 item 动画
     *
     */
    override fun supportsPredictiveItemAnimations() = false
}
