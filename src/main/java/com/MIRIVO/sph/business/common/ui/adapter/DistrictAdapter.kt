/*
 * Shows a list of DistrictX items as single text rows in a RecyclerView, each row showing the
 * item's name, and reports row clicks with both the position and the item.
 */
package com.MIRIVO.sph.business.common.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.MIRIVO.sph.R
import com.MIRIVO.sph.business.common.bean.DistrictX
import com.mitevia.xsutil.ui.recycler.BaseRecyclerAdapter
import com.mitevia.xsutil.ui.recycler.BaseRecyclerViewHolder

class DistrictAdapter(private val items: List<DistrictX>):BaseRecyclerAdapter<DistrictX>(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<DistrictX> {
        val view = LayoutInflater.from(parent.context).inflate(com.elravia.sp.R.layout.item_text_choose_addr,parent,false)
        val districtViewHolder = DistrictViewHolder(view)
        // The click handler looks the item up in the constructor list by the clicked position, so
        // that list must match what the base adapter displays.
        setItemClick(districtViewHolder, { position, _ ->
            getItemClickListener()?.onItemClick(position,items[position])
        })
        return districtViewHolder
    }

    inner class DistrictViewHolder(private val view: View): BaseRecyclerViewHolder<DistrictX>(view){
        override fun bind(item: DistrictX) {
            val textView = view.findViewById<TextView>(R.id.item_text_choose_addr_tv)
            textView.text = item.name
        }

    }
}
