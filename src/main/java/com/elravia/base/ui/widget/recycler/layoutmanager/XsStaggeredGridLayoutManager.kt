/*
 * Extends StaggeredGridLayoutManager with try/catch guards around prefetch collection, layout and
 * horizontal scrolling, logging each caught exception with logTag and AppInfo.info() through
 * Logger. The only constructor is the four-argument form, the one RecyclerView calls when a layout
 * manager is named in XML attributes. Predictive item animations are turned off.
 */
package com.elravia.base.ui.widget.recycler.layoutmanager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elravia.base.util.AppInfo
import logging.core.Logger

class XsStaggeredGridLayoutManager(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) :
    StaggeredGridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    private val logTag = "XsStaggeredGridLayoutManager"

    /**
     * Silences Lint's restricted-API check for this override of the library method.
     */
    @SuppressLint("RestrictedApi")
    override fun collectAdjacentPrefetchPositions(
        dx: Int,
        dy: Int,
        state: RecyclerView.State?,
        layoutPrefetchRegistry: RecyclerView.LayoutManager.LayoutPrefetchRegistry?
    ) {
        try {
            super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry)
        } catch (e: Exception) {
            val msg = "collectAdjacentPrefetchPositions_${e.message}_${logTag}_${AppInfo.info()}"
            Logger.tag(logTag).log(e, msg)
        }
    }

    override fun collectInitialPrefetchPositions(
        adapterItemCount: Int,
        layoutPrefetchRegistry: RecyclerView.LayoutManager.LayoutPrefetchRegistry?
    ) {
        // If super throws, initial prefetch registers nothing further, and the exception is
        // logged.
        try {
            super.collectInitialPrefetchPositions(adapterItemCount, layoutPrefetchRegistry)
        } catch (e: Exception) {
            val msg = "collectInitialPrefetchPositions_${e.message}_${logTag}_${AppInfo.info()}"
            Logger.tag(logTag).log(e, msg)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // If super throws, layout ends early; IndexOutOfBoundsException gets its own log
            // prefix, and other exceptions log their message.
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
        var result = 0
        try {
            // Stays 0 on failure, so RecyclerView is told no horizontal distance was consumed.
            result = super.scrollHorizontallyBy(dx, recycler, state)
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
