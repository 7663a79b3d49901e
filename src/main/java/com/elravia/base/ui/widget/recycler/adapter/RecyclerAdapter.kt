package com.elravia.base.ui.widget.recycler.adapter

import com.chad.library.adapter.base.BaseBinderAdapter

/**
 * The list adapter of CommonRecyclerView: item binders per data class, with header and footer views.
 */
open class RecyclerAdapter(list: MutableList<Any>? = null) : BaseBinderAdapter(list)
