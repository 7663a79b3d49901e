/*
 * Wraps a RecyclerView so that a RecyclerAdapter is installed together with its layout manager and
 * any stored header view, and so that a "no more data" footer can be shown or hidden on demand.
 * setHeadLayout only records the view, which reaches the adapter when setAdapterAndLayoutManager
 * next runs. The footer TextView is built lazily by setNoMoreData and attached to whichever
 * adapter is current at that moment. It is forgotten when a different adapter is installed, so the
 * next call builds a fresh one.
 */
package com.elravia.base.ui.widget.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.elravia.base.R
import com.elravia.base.ext.getColorValue
import com.elravia.base.ext.getStringById
import com.elravia.base.ui.view.*
import com.elravia.base.ui.widget.recycler.adapter.RecyclerAdapter

/**
 * 通用的 RecyclerView
 *
 */
open class CommonRecyclerView :
    RecyclerView {

    /**
     * Held until setAdapterAndLayoutManager adds it as a header; a view set afterwards reaches the
     * adapter only when that method runs again.
     */
    private var headLayout: View? = null
    private var footLayout: View? = null

    /**
     * Typed as RecyclerAdapter so setNoMoreData can add footers and read the data size; null until
     * setAdapterAndLayoutManager runs.
     */
    private var adapter: RecyclerAdapter? = null
    private var noMoreView: View? = null //没有更多了

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, -1)

    fun setHeadLayout(view: View) {
        headLayout = view
    }

    /**
     * 设置 adapter 与 LayoutManager，并添加头尾布局
     */
    fun setAdapterAndLayoutManager(
        adapter: RecyclerAdapter,
        layoutManager: LayoutManager
    ) {
        setLayoutManager(layoutManager)
        if (this.adapter !== adapter) {
            this.adapter = adapter
            // The no-more footer sits in the old adapter; setNoMoreData builds one for the new one.
            noMoreView = null
        }
        // The header and footer are handed to the adapter on every call, whether or not the
        // adapter changed.
        headLayout?.let { head -> this.adapter?.let { adapter -> adapter.addHeaderView(head) } }
        footLayout?.let { foot -> this.adapter?.let { adapter -> adapter.addFooterView(foot) } }

        // Installs the adapter in RecyclerView itself; setting an adapter any other way would
        // leave this class's adapter field, and so the footer logic, on a different adapter.
        super.setAdapter(this.adapter)
    }

    /**
     * 显示没有数据了
     *
     */
    fun showNoMoreData() {
        setNoMoreData(true)
    }

    /**
     * 头容器
     */
    fun getHeadLayout(): View? = (adapter as? BaseBinderAdapter)?.headerLayout

    /**
     * 设置是否加载完全数据
     *
     * @param noMoreData 是否没有更多数据
     */
    fun setNoMoreData(noMoreData: Boolean) {
        // With true, the footer is built and attached once, then shown only if the adapter has
        // items; with false, an existing footer is only hidden.
        if (noMoreData) {
            if (noMoreView == null) {
                noMoreView = TextView(context).apply {
                    id = View.generateViewId()
                    gravityLeftCenter()
                    textSizeNormal()
                    textColorMajor()
                    textSizeSp(14)
                    textColor(R.color.color_999999.getColorValue())
                    text(getStringById(R.string.no_more_data))
                    gravityCenter()
                    padTop(10)
                    padBottom(10)
                    gone()
                }
                // Added as a footer only if an adapter is already set.
                noMoreView?.apply { adapter?.let { it.addFooterView(this) } }
            }
            // Shown only when the adapter holds data. With no adapter the size falls back to
            // 0, so the view stays gone.
            noMoreView?.visibility((adapter?.data?.size ?: 0) > 0)
        } else {
            // Hides but does not remove the footer, so a later true call reuses the same view.
            noMoreView?.gone()
        }
    }
}
