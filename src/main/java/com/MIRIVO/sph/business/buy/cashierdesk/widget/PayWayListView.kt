/*
 * Shows a list of pay methods: a tip text above a RecyclerView backed by PayWayAdapter, both set
 * up once in init. setPayWays updates the tip and hands the adapter a copy of the list together
 * with the amount. currentPayWay and setOnItemClick just pass through to the adapter, so selection
 * and click handling live there.
 */
package com.MIRIVO.sph.business.buy.cashierdesk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.MIRIVO.sph.business.buy.bean.PayWayBean
import com.MIRIVO.sph.business.buy.cashierdesk.widget.adapter.PayWayAdapter
import com.elravia.base.ext.isNotEmpty
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.text
import com.elravia.base.ui.view.visible
import com.elravia.sp.R

class PayWayListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : FrameLayout(context, attributeSet, defStyleAttr) {
    private var tvPayTip: TextView? = null //支付提示文本
    private var adapter: PayWayAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pay_list, this)
        tvPayTip = findViewById(R.id.tv_need_pay_tip)
        val mRvPay = findViewById<RecyclerView>(R.id.rv_pay)
        mRvPay.layoutManager = LinearLayoutManager(context)
        adapter = PayWayAdapter()
        mRvPay.adapter = adapter
    }

    fun setPayWays(list: List<PayWayBean>, payTip: String, amount: Double) {
        tvPayTip?.let { tv ->
            if (payTip.isNotEmpty()) {
                tv.visible()
            }  else {
                tv.gone()
            }
            tv.text = payTip
        }
        // toMutableList makes a new list, so changes the adapter makes to it do not reach the
        // caller's list.
        adapter?.updatePayWays(list.toMutableList(), amount)
    }

    /**
     * Read from the adapter on every access instead of being cached here.
     */
    val currentPayWay: PayWayBean? get() = adapter?.getSelectedPayWay()

    fun setOnItemClick(itemClick: ItemClickListener) {
        adapter?.setClickListener(itemClick)
    }

    /**
     * 显示支付提示文本
     */
    fun setShowPayTip(payTip: String) {
        // Unlike setPayWays, an empty tip here only hides the view and keeps the previous text.
        if (payTip.isNotEmpty()) {
            tvPayTip?.visible()
            tvPayTip?.text(payTip)
        } else {
            tvPayTip?.gone()
        }
    }

    /**
     * Gives the clicked row together with its name, code and pay URL (the Yee token).
     */
    fun interface ItemClickListener {
        fun onItemClick(item: PayWayItemView, payName: String, payCode: String, payUrl: String?)
    }
}
