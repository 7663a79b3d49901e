/*
 * Combines a SmartRefreshLayout refresh layout with a CommonRecyclerView, both inflated from
 * RecyclerPullToRefreshBinding during construction, and forwards adapter, header and no-more-data
 * calls to the inner list. The mode property turns pull-to-refresh and load-more on or off, while
 * setRefreshing, setLoadMore and stopAllLoading start or end those states from code. The refresh
 * listeners registered here first hide the list's no-more-data footer and then call the caller's
 * listener, so each refresh starts with the footer hidden. Load-more callbacks pass through
 * without touching the footer.
 */
package com.elravia.base.ui.widget.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elravia.base.databinding.RecyclerPullToRefreshBinding
import com.elravia.base.ui.widget.recycler.adapter.RecyclerAdapter

/**
 * 可拉动刷新与加载更多的组合控件
 *
 *
 * Refreshing and loading more combinations
 */
class PullToRefreshRecyclerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(
        context,
        attrs
    ) {

    /**
     * Assigned by initViewBinding during init and used by every other member.
     */
    lateinit var mViewBinding: RecyclerPullToRefreshBinding

    /**
     * Inflates the layout during construction, so the binding exists before any public method can
     * be called.
     */
    init {
        initViewBinding()
    }

    /**
     * The DISABLED initializer writes the field directly without running this setter, so setEnableRefresh/setEnableLoadMore
     * are not called until mode is first assigned.
     */
    var mode: Mode = Mode.DISABLED
        set(value) {
            mViewBinding.refreshLayout.apply {
                // BOTH enables both switches, PULL_FROM_END only load-more, PULL_FROM_START only
                // refresh, and DISABLED (the else branch) neither.
                when (value) {
                    Mode.BOTH -> {
                        setEnableRefresh(true)
                        setEnableLoadMore(true)
                    }

                    Mode.PULL_FROM_END -> {
                        setEnableRefresh(false)
                        setEnableLoadMore(true)
                    }

                    Mode.PULL_FROM_START -> {
                        setEnableRefresh(true)
                        setEnableLoadMore(false)
                    }
                    else -> {
                        setEnableRefresh(false)
                        setEnableLoadMore(false)
                    }
                }
            }
            // The backing field is written after the refresh layout is updated, so the getter
            // reports the mode last applied.
            field = value
        }

    /**
     * intValue gives each direction a bit: start is 0x1, end is 0x2, and BOTH is 0x3, their union.
     */
    enum class Mode(val intValue: Int) {
        DISABLED(0x0),
        PULL_FROM_START(0x1),
        PULL_FROM_END(0x2),
        BOTH(0x3);

        /**
         * Returns true if this mode shows the Header Loading Layout.
         *
         * @return true if this mode shows the Header Loading Layout.
         */
        fun showHeaderLoadingLayout(): Boolean {
            // True for PULL_FROM_START and BOTH, the same modes for which the mode setter enables
            // refresh.
            return this == PULL_FROM_START || this == BOTH
        }

        /**
         * Returns true if this mode shows the Footer Loading Layout.
         *
         * @return true if this mode shows the Footer Loading Layout.
         */
        fun showFooterLoadingLayout(): Boolean {
            // True for PULL_FROM_END and BOTH, the modes for which the mode setter enables
            // load-more.
            return this == PULL_FROM_END || this == BOTH
        }

        companion object

    }

    private fun initViewBinding() {
        mViewBinding = RecyclerPullToRefreshBinding.inflate(LayoutInflater.from(context), this, true)
        // Lets load-more trigger even when the list does not fill the screen, e.g. a first page of
        // three short rows.
        mViewBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
    }

    /**
     * 设置头布局
     */
    fun setHeadLayout(view: View) {
        mViewBinding.recyclerView.setHeadLayout(view)
    }

    /**
     * 停止所有加载状态，并重新启用刷新控件
     *
     */
    fun stopAllLoading() {
        // Finishes refresh and load-more, then re-enables the control, whatever state it was in.
        mViewBinding.refreshLayout.apply {
            finishRefresh()
            finishLoadMore()
            setEnabled(true)
        }
    }

    /**
     * 设置 RecyclerAdapter 显示与布局
     */
    fun setAdapterAndLayoutManager(
        adapter: RecyclerAdapter,
        layoutManager: RecyclerView.LayoutManager
    ) {
        mViewBinding.recyclerView.setAdapterAndLayoutManager(adapter, layoutManager)
    }

    /**
     * 显示没有数据了
     *
     */
    fun showNoMoreData() {
        mViewBinding.recyclerView.showNoMoreData()
    }

    /**
     * 头容器
     */
    fun getHeadLayout() = mViewBinding.recyclerView.getHeadLayout()

    /**
     * Direct access to the inner list for calls this class does not forward.
     */
    val recyclerView: CommonRecyclerView
        get() = mViewBinding.recyclerView

    /**
     * 设置是否处于加载更多状态
     *
     * @param isLoadMore 是否处于加载更多
     */
    fun setLoadMore(isLoadMore: Boolean) {
        if (isLoadMore) {
            // With true, load-more is started from code via autoLoadMore; with false, the current
            // load-more is only ended with finishLoadMore.
            mViewBinding.refreshLayout.autoLoadMore()
        } else {
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * 设置是否加载完全数据
     *
     * @param noMoreData 是否没有更多数据
     */
    fun setNoMoreData(noMoreData: Boolean) {
        mViewBinding.recyclerView.setNoMoreData(noMoreData)
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        // Passed straight through, so unlike the refresh listeners it leaves the no-more-data
        // footer as it is.
        mViewBinding.refreshLayout.setOnLoadMoreListener(listener)
    }

    /**
     * 注册刷新监听器
     */
    fun setOnRefreshListener(listener: OnRefreshListener?) {
        // The caller's listener is wrapped so the footer is hidden before it runs; with a null
        // listener the wrapper still installs and only hides the footer.
        mViewBinding.refreshLayout.setOnRefreshListener {
            mViewBinding.recyclerView.setNoMoreData(false)
            listener?.onRefresh(it)
        }
    }

    /**
     * 拉动刷新与加载更多监听
     */
    fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener?) {
        mViewBinding.refreshLayout.apply {
            // Sets the refresh and load-more callbacks together, replacing any set earlier through
            // setOnRefreshListener or setOnLoadMoreListener.
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    listener?.onLoadMore(refreshLayout)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mViewBinding.recyclerView.setNoMoreData(false)
                    listener?.onRefresh(refreshLayout)
                }
            })
        }
    }

    /**
     * 设置是否处于刷新中
     *
     * @param isRefresh 是否处于刷新中
     */
    fun setRefreshing(isRefresh: Boolean) {
        // With true, refresh is started from code via autoRefresh; with false, it is ended with
        // finishRefresh.
        if (isRefresh) {
            mViewBinding.refreshLayout.autoRefresh()
        } else {
            mViewBinding.refreshLayout.finishRefresh()
        }
    }
}
