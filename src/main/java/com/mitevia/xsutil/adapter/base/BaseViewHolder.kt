/*
 * Subclasses fill their views from the item each time the adapter binds a position.
 */
package com.mitevia.xsutil.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A holder that shows one item. */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
