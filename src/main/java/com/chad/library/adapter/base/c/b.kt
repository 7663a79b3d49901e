/*
 * Specialises the binder base for ViewBinding. k inflates the binding through the subclass's r and
 * wraps it in the nested holder a. The binding's root becomes the item view, and a() hands the
 * binding back for binding data.
 */
package com.chad.library.adapter.base.c

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 只需重写
 *      r创建ViewBinding
 *      a刷新UI
 * @param T 数据类型
 * @param VB VB
 */
abstract class b<T, VB : androidx.viewbinding.ViewBinding> : com.chad.library.adapter.base.c.a<T, b.a<VB>>() {
    class a<VB : androidx.viewbinding.ViewBinding>(viewBinding: VB) :
            BaseViewHolder(viewBinding.root) {
        private val a: VB = viewBinding
        fun a(): VB {
            return a
        }
    }

    override fun k(
            parent: ViewGroup,
            viewType: Int
    ): b.a<VB>{
        val inflater = LayoutInflater.from(parent.context)
        // The inflater comes from the parent's context, so inflated views use its theme; r also
        // receives the parent and viewType.
        return b.a(r(inflater, parent, viewType))
    }

    abstract fun r(
            inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): VB
}
