/*
 * Holds per-item-type state for a BaseBinderAdapter: the adapter set through p and two lazily
 * created lists of view IDs. c returns that adapter, or throws if p has not set one, so it must
 * only be used after attachment. Subclasses supply k, which builds a VH from a parent and view
 * type, and a, which binds data to a VH. The remaining hooks default to doing nothing or returning
 * false.
 */
package com.chad.library.adapter.base.c

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class a<T,VH : BaseViewHolder> {
    private var c_3: BaseBinderAdapter? = null
    /**
     * With LazyThreadSafetyMode.NONE there is no synchronisation, so the list's first access
     * should come from one thread. It is created on the first call to d.
     */
    private val a_4: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    private val b_3: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    fun c(): BaseBinderAdapter {
        // error throws IllegalStateException carrying this message.
        return c_3 ?: error(
            """This $this has not been attached to BaseBinderAdapter yet.
                    You should not call the method before addItemBinder().""")
    }

    /**
     * 所有要绑定点击事件的viewId
     */
    fun d(): ArrayList<Int> {
        // Returns the live list, so callers add IDs directly into it.
        return a_4
    }

    /**
     * 所有要绑定长按事件的viewId
     */
    fun e(): ArrayList<Int> {
        return b_3
    }

    /**
     * Passing null detaches the binder, and c throws again.
     */
    fun p(adapter: BaseBinderAdapter?) {
        this.c_3 = adapter
    }

    /**
     * 创建ViewHolder
     */
    abstract fun k(
        parent: ViewGroup,
        viewType: Int
    ): VH

    fun q(context: Context) {

    }

    abstract fun a(helper: VH, data: T)

    /**
     * 局部数据刷新
     */
    open fun b(
        helper: VH, data: T, payloads: List<Any>
    ) {
    }


    /**
     * 点击事件
     */
    open fun h(helper: VH, view: View, data: T, position: Int) {}


    /**
     * 长按事件
     */
    open fun i(
        helper: VH, view: View, data: T, position: Int
    ): Boolean {
        return false
    }


    /**
     * 绑定点击事件
     */
    open fun j(helper: VH, view: View, data: T, position: Int) {}


    /**
     * 绑定长按事件
     */
    open fun m(
        helper: VH, view: View, data: T, position: Int
    ): Boolean {
        return false
    }


    open fun l(holder: VH): Boolean {
        return false

    }


    /**
     * 当view被添加到window 执行
     */
    open fun n(holder: VH) {

    }


    /**
     * 当view被移出window 执行
     */
    open fun o(holder: VH) {

    }

}
