/*
 * Shows one selectable pay-method row. bindData fills the name, description, icon, tag and
 * checkbox from a PayWayBean, and for the installment code it also builds three installment
 * options. Those options sit in a ViewStub that is inflated on first use, and setEnabled and
 * setSelected touch them only after hbfqItem01 is set. onClick tracks the chosen option in
 * selectedHbfqView, and getHbfqMonth reads it back. bindData runs updateHbfqItems before it
 * assigns isSelected, so the container already exists when setSelected shows it.
 */
package com.MIRIVO.sph.business.buy.cashierdesk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.MIRIVO.sph.business.buy.bean.PayWayBean
import com.MIRIVO.sph.business.buy.cashierdesk.base.model.PayItemEnum
import com.MIRIVO.sph.widget.HbfqItemView
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.loadImage
import com.elravia.base.ui.view.visibility
import com.elravia.sp.R

class PayWayItemView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), View.OnClickListener {

    private var ivIcon: ImageView? = null //支付方式LOGO图标
    private var tvName: TextView? = null //支付方式名称
    private var tvDesc: TextView? = null //支付方式描述
    private var cbChoose: CheckBox? = null  //是否选中
    private var vsHbfq: ViewStub? = null
    private var selectedHbfqView: HbfqItemView? = null //当前选中花呗期数
    private var hbfqItem01: HbfqItemView?= null
    private var hbfqItem02: HbfqItemView?= null
    private var hbfqItem03: HbfqItemView?= null
    private var hbfqContainer: View? = null
    private var ivTag: AppCompatImageView? = null
    private var dividerLine: View? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_pay, this)
        tvName = findViewById(R.id.tv_channel_name)
        ivIcon = findViewById(R.id.iv_channel_icon)
        tvDesc = findViewById(R.id.tv_channel_desc)
        cbChoose = findViewById(R.id.cb_pay_choose)
        ivTag = findViewById(R.id.pay_tag_iv)
        vsHbfq = findViewById(R.id.vs_item)
        dividerLine = findViewById(R.id.line)
    }

    /**
     * An amount under 1 disables the whole row and returns before anything is inflated, in line
     * with HBFQ's one-unit minimum. For example, 0.5 leaves the stub untouched, while 1.0 enables
     * the row and passes "1.0" to each option.
     */
    private fun updateHbfqItems(amount: Double) {
        if (amount < 1) {
            isEnabled = false
            return
        }
        isEnabled = true
        // A null hbfqItem01 means the stub has not been inflated yet. ViewStub.inflate can run
        // only once, so later binds reuse the items already found and only refresh their fees.
        if (hbfqItem01 == null) {
            hbfqContainer = vsHbfq?.inflate()
            hbfqContainer?.let {
                hbfqItem01 = it.findViewById(R.id.v_item01)
                hbfqItem02 = it.findViewById(R.id.v_item02)
                hbfqItem03 = it.findViewById(R.id.v_item03)
                // The options start hidden; setSelected decides when they become visible.
                it.gone()
            }
        }
        hbfqItem01?.apply {
            updateFees(amount.toString(), "3")
            // Clicks on an option go to this view's onClick, which records which option was
            // chosen.
            setOnClickListener(this@PayWayItemView)
        }
        hbfqItem02?.apply {
            updateFees(amount.toString(), "6")
            setOnClickListener(this@PayWayItemView)
        }
        hbfqItem03?.apply {
            updateFees(amount.toString(), "12")
            setOnClickListener(this@PayWayItemView)
        }
    }

    fun bindData(payWayBean: PayWayBean, amount: Double, isSelected: Boolean, showLine: Boolean) {
        tvName?.text = payWayBean.name
        payWayBean.desc?.let { desc ->
            tvDesc?.visibility(desc.isNotBlank())
            tvDesc?.text = payWayBean.desc
        }
        ivIcon?.loadImage(payWayBean.imgUrl)
        payWayBean.tagUrl?.let { url -> ivTag?.let { iv -> iv.loadImage(url) } }
        cbChoose?.isChecked = isSelected

        // Only the installment code gets the extra options. Other rows never inflate the stub, so
        // for them setSelected changes only the checkbox.
        if (payWayBean.code == PayItemEnum.HBFQ.payCode) {
            updateHbfqItems(amount)
        }
        // This assignment goes through the overridden setSelected below, which shows or hides the
        // installment container.
        this.isSelected = isSelected
        dividerLine?.visibility = if (showLine) View.GONE else View.VISIBLE
    }

    fun getHbfqMonth(): String {
        // Returns "3" unless a chosen option supplies a value; "3" is also the literal given to
        // the first option.
        var result = "3"
        selectedHbfqView?.getMonthAndHandFee()?.let {
            result = it
        }
        return result
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.v_item01,
            R.id.v_item02,
            R.id.v_item03 -> {
                v?.isSelected = true
                // Clicking the option that is already chosen does not deselect it, so it stays
                // selected.
                if (selectedHbfqView != v) {
                    selectedHbfqView?.isSelected = false
                }
                // The cast holds because only the three installment ids reach this branch, and
                // those views were stored as HbfqItemView.
                selectedHbfqView = v as HbfqItemView
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        ivIcon?.isEnabled = enabled
        cbChoose?.isEnabled = enabled
        // Installment items follow the row's enabled state, but only once the stub is
        // inflated.
        if (hbfqItem01 != null) {
            hbfqItem01?.isEnabled = enabled
            hbfqItem02?.isEnabled = enabled
            hbfqItem03?.isEnabled = enabled
        }
    }

    /**
     * Copies the selection onto the checkbox. For an inflated installment row, it also shows the
     * options only while the row is selected, and on first selection it marks the first option as
     * chosen.
     */
    override fun setSelected(isSelected: Boolean) {
        cbChoose?.isSelected = isSelected
        if (hbfqItem01 != null) {
            hbfqContainer?.visibility(isSelected)
            if (selectedHbfqView == null && isSelected) {
                selectedHbfqView = hbfqItem01
                selectedHbfqView?.isSelected = true
            }
        }
    }
}
