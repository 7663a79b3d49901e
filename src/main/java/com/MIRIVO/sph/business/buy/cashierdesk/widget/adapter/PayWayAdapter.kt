/*
 * Shows PayWayBean entries in a RecyclerView, one inflated item layout per entry, and keeps one
 * selected position. updatePayWays replaces the list and the shared amount, then redraws every
 * row. Each bind passes the entry, the amount, whether the row is selected and whether it is last
 * to PayWayItemView.bindData. A tap selects that row, redraws all rows, then reports the entry to
 * the listener from setClickListener, if one is set.
 */
package com.MIRIVO.sph.business.buy.cashierdesk.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.MIRIVO.sph.business.buy.bean.PayWayBean
import com.MIRIVO.sph.business.buy.cashierdesk.widget.PayWayItemView
import com.MIRIVO.sph.business.buy.cashierdesk.widget.PayWayListView
import com.elravia.base.ui.view.onClick
import com.elravia.sp.R
import com.garrolia.basekit.utils.StringUtils2

class PayWayAdapter : RecyclerView.Adapter<PayWayAdapter.PayWayViewHolder>() {

    private var payWays: MutableList<PayWayBean> = mutableListOf()
    private var totalAmount: Double = 0.0
    /**
     * Starts at 0, so the first entry shows as selected. updatePayWays does not reset it, so after
     * a shorter list arrives it can point past the end.
     */
    private var selectedPosition = 0
    /**
     * Stays null until setClickListener is called; until then a tap only changes the selection.
     */
    private var clickListener: PayWayListView.ItemClickListener? = null

    inner class PayWayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var payWayView: PayWayItemView? = null

        init {
            bindView(itemView)
        }

        private fun bindView(view: View) {
            // Looked up once per holder, so rebinding a recycled row reuses the same view.
            payWayView = view.findViewById(R.id.v_pay)
        }

        fun getPayWayView(): PayWayItemView? {
            return payWayView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayWayViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_pay_way, parent, false)
        return PayWayViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PayWayViewHolder, position: Int) {
        val payWay = payWays[position]
        if (StringUtils2.isNull(payWay)) return

        // Only the row at selectedPosition is drawn as selected.
        val isSelect = selectedPosition == position

        holder.getPayWayView()?.apply {
            // The last flag is true only for the final entry; with 3 entries, only position 2 gets
            // true.
            bindData(payWay, totalAmount, isSelect, position == payWays.size - 1)
            // The selection changes before the listener runs, so the listener sees the new choice
            // through getSelectedPayWay.
            onClick { selectItem(position)
                val listener = clickListener
                if (listener != null) {
                    val payBtn = holder.getPayWayView()
                    listener.onItemClick(payBtn!!, payWay.name, payWay.code, payWay.payUrl)
                }
            }
        }
    }

    fun getSelectedPayWay(): PayWayBean? {
        // Returns null for an empty list or for a position outside 0 to size minus 1;
        // selectedPosition 3 with 2 entries gives null.
        if (payWays.isEmpty() || selectedPosition < 0 || payWays.size <= selectedPosition) return null
        return payWays[selectedPosition]
    }

    private fun selectItem(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // A full refresh is needed because both the old row and the new row change how they look.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (payWays.isEmpty()) 0 else payWays.size
    }

    fun updatePayWays(payWayList: MutableList<PayWayBean>, amount: Double) {
        // Keeps the caller's list object itself, so later edits to that list show up on the next
        // bind.
        payWays = payWayList
        totalAmount = amount
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: PayWayListView.ItemClickListener) {
        this.clickListener = clickListener
    }
}
