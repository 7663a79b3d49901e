/*
 * Pairs a holder type with an adapter over a read-only list. The adapter binds each position's
 * item through bind, and subclasses still supply onCreateViewHolder. Taps are wired per holder
 * with setItemClick, which looks the item up in the same list.
 */
package com.mitevia.xsutil.ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A holder that shows one item. */
abstract class BaseRecyclerViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}

/** A list adapter over a fixed list; a tap on a holder set up with setItemClick reaches the click listener. */
abstract class BaseRecyclerAdapter<T>(private val items: List<T>) : RecyclerView.Adapter<BaseRecyclerViewHolder<T>>() {

    fun interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T)
    }

    private var itemClickListener: OnItemClickListener<T>? = null

    fun setItemClickListener(listener: OnItemClickListener<T>?) {
        itemClickListener = listener
    }

    fun getItemClickListener(): OnItemClickListener<T>? = itemClickListener

    /** Calls onClick with the holder's position and item when its view is tapped. */
    fun setItemClick(holder: BaseRecyclerViewHolder<T>, onClick: (Int, T) -> Unit) {
        holder.itemView.setOnClickListener {
            // Read at tap time so that moved items report their current position; NO_POSITION,
            // while the holder is being removed, drops the tap.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position, items[position])
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<T>, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
