/*
 * Binds each position's item through the holder's bind method and leaves view creation to
 * onCreateHolder. The list is kept by reference, so changes the caller makes to it show up in
 * getItemCount and binding once the adapter is notified.
 */
package com.mitevia.xsutil.adapter.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose holders bind their item; a holder set up with bindItemClick reports taps. */
abstract class BaseRecyclerAdapter<T>(private val items: MutableList<T>) : RecyclerView.Adapter<BaseViewHolder<T>>() {

    fun interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T)
    }

    var itemClickListener: OnItemClickListener<T>? = null

    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> = onCreateHolder(parent, viewType)

    /** Calls onClick with the holder's position and item when its view is tapped. */
    fun bindItemClick(holder: BaseViewHolder<T>, onClick: (Int, Any?) -> Unit) {
        // The position is read at tap time, not bind time, so it stays correct after items move.
        // NO_POSITION, which occurs during removal or before layout, drops the tap.
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position, items[position])
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
