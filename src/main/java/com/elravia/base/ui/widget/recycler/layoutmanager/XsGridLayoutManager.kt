/*
 * Extends GridLayoutManager so that exceptions thrown during layout, horizontal scrolling and
 * prefetch collection are caught and logged under logTag instead of reaching RecyclerView. Each
 * message combines the method name or the exception message, the tag and AppInfo.info(), and goes
 * to Logger with the exception. Vertical scrolling also depends on a private flag that starts
 * true. Predictive item animations are turned off, and only the four-argument constructor is
 * offered.
 */
package com.elravia.base.ui.widget.recycler.layoutmanager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.base.util.AppInfo
import logging.core.Logger

class XsGridLayoutManager(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    private val logTag = "XsGridLayoutManager"

    /**
     * 垂直方向是否允许滚动
     */
    private var verticalScrollEnabled = true

    /**
     * Both the flag and GridLayoutManager's own answer must be true; with the flag false, vertical
     * scrolling is refused in any orientation.
     */
    override fun canScrollVertically(): Boolean {
        return verticalScrollEnabled && super.canScrollVertically()
    }

    override fun collectAdjacentPrefetchPositions(
        dx: Int,
        dy: Int,
        state: RecyclerView.State?,
        layoutPrefetchRegistry: RecyclerView.LayoutManager.LayoutPrefetchRegistry?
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
        adapterItemCount: Int, layoutPrefetchRegistry: RecyclerView.LayoutManager.LayoutPrefetchRegistry?
    ) {
        try {
            super.collectInitialPrefetchPositions(adapterItemCount, layoutPrefetchRegistry)
        } catch (e: Exception) {
            val msg = "collectInitialPrefetchPositions_${e.message}_${logTag}_${AppInfo.info()}"
            Logger.tag(logTag).log(e, msg)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // 捕获布局时的 IndexOutOfBoundsException 等异常并记录日志
        try {
            // If super throws, the layout pass ends without finishing and returns normally.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            val msg = "IndexOutOfBoundsException_${logTag}_${AppInfo.info()}"
            Logger.tag(logTag).log(e, msg)
        } catch (e: Exception) {
            val msg = "${e.message}_${logTag}_${AppInfo.info()}"
            Logger.tag(logTag).log(e, msg)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Starts at 0, so after a failure RecyclerView is told no horizontal distance was
        // consumed.
        var result = 0
        try {
            result = super.scrollHorizontallyBy(dx, recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            val msg = "scrollHorizontallyBy_IndexOutOfBoundsException_${logTag}_${AppInfo.info()}"
            Logger.tag(logTag).log(e, msg)
        } catch (e: Exception) {
            val msg = "scrollHorizontallyBy_${e.message}_${logTag}_${AppInfo.info()}"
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
