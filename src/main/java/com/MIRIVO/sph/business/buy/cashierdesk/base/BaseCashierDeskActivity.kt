/*
 * Shows the checkout screen for one pay order and drives payment from it. initData loads the order
 * detail through the view model; cashierLiveData then feeds renderCashier, which starts the
 * countdown, fills the pay-way list, sets the amount and shows the agreement row when there is
 * one. The pay button posts a tracking event and calls toPay; payInfoLiveData passes the payment
 * info on to pay, and payResultLiveData either shows the unpaid dialog or reports success and
 * finishes. firstLaunch becomes false at the first onStop, so each later onResume reloads the
 * order and, for codes 8001/8002, schedules a payment check. The refer string from the intent
 * decides how leaving and success are handled.
 */
package com.MIRIVO.sph.business.buy.cashierdesk.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveEventBus
import com.MIRIVO.sph.business.buy.bean.CashierBean
import com.MIRIVO.sph.business.buy.cashierdesk.base.model.PayItemEnum
import com.MIRIVO.sph.business.buy.cashierdesk.widget.PayWayListView
import com.MIRIVO.sph.business.common.router.RouterNavigator
import com.MIRIVO.sph.business.seller.recall.view.activity.GoodsRecallSuccessActivity
import com.MIRIVO.sph.widget.StatusLayout
import com.gyf.immersionbar.ImmersionBar
import com.elravia.base.annotation.PageName
import com.elravia.base.json.JsonBuilder
import com.elravia.base.json.JsonValidator
import com.elravia.base.ext.SpanBuilder
import com.elravia.base.ext.formatPrice
import com.elravia.base.ext.getResColor
import com.elravia.base.ext.getStringById
import com.elravia.base.ext.isNullOrEmpty
import com.elravia.base.ext.isWhole
import com.elravia.base.ext.showShortToast
import com.elravia.base.ext.showToast
import com.elravia.base.ui.CommonTitleBar
import com.elravia.base.ui.view.backColor
import com.elravia.base.ui.view.clickWithTrigger
import com.elravia.base.ui.view.text
import com.elravia.base.ui.widget.OrderConfirmDialog
import com.elravia.base.view.activity.BaseVmActivity
import com.elravia.sp.R
import com.mitevia.xsview.MidBoldTextView
import com.garrolia.basekit.utils.StringUtils2
import com.garrolia.basekit.utils.UriRouter

@PageName("收银台页")
class BaseCashierDeskActivity : BaseVmActivity<BaseCashierDeskViewModel>() {

    /**
     * Null when the extra is absent, in which case loadCashier, onResume and the pay button all
     * skip their order calls.
     */
    private val payOrderId by lazy { intent.getStringExtra("intent_pay_order_id") }
    /**
     * Compared against "pay_refer_web", "pay_refer_recall" and "pay_refer_member"; launch's
     * default "PAY_REFER_NORMAL" matches none of them, so it always takes the else branches.
     */
    private val payRefer by lazy { intent.getStringExtra("intent_pay_refer") }

    private lateinit var mVStateLayout: StatusLayout

    private lateinit var mTvPayCountdown: TextView
    private lateinit var mTvPayAmount: TextView
    private lateinit var mBtnPay: MidBoldTextView
    private lateinit var mPayListView: PayWayListView
    private lateinit var agreementLayout: LinearLayout
    private lateinit var agreementCb: CheckBox
    private lateinit var agreementTv: TextView

    /**
     * True until the first onStop; renderCashier uses it to choose the expired-order dialog, and
     * onResume uses it to skip the reload on first display.
     */
    private var firstLaunch: Boolean = true

    override fun getLayoutResId(): Int = R.layout.activity_cashier_desk

    override fun setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.c_f4f4f4)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .titleBar(mCommonTitleBar)
                .init()
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadCashier()
    }

    override fun onPreCreate() {
        super.onPreCreate()
    }

    override fun onTitleBarReady(mCommonTitleBar: CommonTitleBar) {
        mCommonTitleBar.withTitle("收银台")
        mCommonTitleBar.withBackAction()
        mCommonTitleBar.refreshActions()
        mCommonTitleBar.titleAlignCenter = true
        mCommonTitleBar.backColor(getResColor(R.color.c_f4f4f4))

        // Member purchases close at once; every other refer must confirm through the leave dialog
        // first.
        mCommonTitleBar.onActionNav = { _, _ ->
            if (payRefer == "pay_refer_member") {
                finish()
            } else {
                showLeaveDialog()
            }
        }
        mCommonTitleBar.commit()
    }

    override fun initView() {
        mVStateLayout = findViewById<StatusLayout>(R.id.v_state_layout)
        mTvPayCountdown = findViewById<TextView>(R.id.tv_pay_countdown)
        mTvPayAmount = findViewById<TextView>(R.id.tv_pay_amount)
        mBtnPay = findViewById<MidBoldTextView>(R.id.btn_pay)
        mPayListView = findViewById<PayWayListView>(R.id.v_pay_list)
        agreementLayout = findViewById<LinearLayout>(R.id.agreementLayout)
        agreementCb = findViewById<CheckBox>(R.id.agreementCb)
        agreementTv = findViewById<TextView>(R.id.agreementTv)

        // For code 11001 the button reads "下一步"; otherwise it shows the method name plus the
        // formatted fee. payChannelId keeps the instalment month only for codes that isHbfqCode
        // accepts, and is cleared for all others.
        mPayListView.setOnItemClick { payItemView, payWayName, payCode, token ->
            if (payCode == "11001") {
                mBtnPay.text("下一步")
            } else {
                mBtnPay.text(payWayName + viewModel.cashierLiveData.value?.needFee?.formatPrice())
            }
            viewModel.payChannelId = if (PayItemEnum.isHbfqCode(payCode)) payItemView.getHbfqMonth() else ""
            viewModel.payWayCode = payCode
            viewModel.payToken = token
        }

        // The tracking event is validated before any checks, so it is recorded even when the
        // agreement check or the 11001 branch stops the payment.
        mBtnPay.clickWithTrigger {
            val json = JsonBuilder()
            json.putString("order_id", payOrderId)
            json.putString("element_content", "支付")
            json.putString("page_name", "收银台页")
            json.putFloat("pay_fee", viewModel.cashierLiveData.value?.needFee?.toFloat())
            json.putString("pay_way_code", viewModel.payWayCode)
            JsonValidator.validate("cashier_to_pay", json)

            // The agreement is enforced only when the row is visible, which renderCashier allows
            // only when the agreement has both a name and a jump URL.
            if (agreementLayout.visibility == View.VISIBLE) {
                if (!agreementCb.isChecked) {
                    showShortToast("请阅读并选中" + viewModel.cashierLiveData.value?.agreement?.name)
                    return@clickWithTrigger
                }
            }

            // Code 11001 does not go through toPay; it opens the stored token as a URL, and
            // nothing happens if the token is null.
            if (viewModel.payWayCode == "11001") {
                viewModel.payToken?.let { UriRouter.openUrl(this@BaseCashierDeskActivity, it) }
                return@clickWithTrigger
            }
            // The check counter is reset before every new payment attempt.
            viewModel.payCheckCount = 0L
            payOrderId?.let { viewModel.toPay(it) }
        }
    }

    private fun loadCashier() {
        val id = payOrderId ?: return
        // The full-screen loader stays until cashierLiveData emits, and that observer switches to
        // content even when the value is null.
        mVStateLayout.showFullLoading()
        viewModel.getOrderDetail(id)
    }

    override fun observeErrors() {
        super.observeErrors()

        viewModel.run {
            // The observers are registered here, in observeErrors, and not in initView.
            cashierLiveData.observe(this@BaseCashierDeskActivity, {
                mVStateLayout.showContent()
                it?.let { renderCashier(it) }
            })

            // Every tick goes to both handlers: -1000 opens the cancelled dialog, and any value of
            // zero or less shows 00分00秒.
            countdownLiveData.observe(this@BaseCashierDeskActivity, {
                showCancelledDialog(it)
                showCountdown(it)
            })

            payInfoLiveData.observe(this@BaseCashierDeskActivity, {
                pay(this@BaseCashierDeskActivity, payWayCode, it)
            })

            payResultLiveData.observe(this@BaseCashierDeskActivity, {
                // An empty result means the payment is not complete, so a non-cancelable dialog
                // with tips is shown. A non-empty result is treated as the id passed to
                // notifyPaySuccess.
                if (it.isNullOrEmpty()) {
                    //您还未完成支付
                    OrderConfirmDialog.newInstance().apply {
                        setCancelable(false)
                        setTopImageRes(R.drawable.icon_highlevel_tip)
                        setTitle("您还未完成支付")
                        setDescription(SpanBuilder(
                                "———",
                                ForegroundColorSpan(getResColor(R.color.c_e7e7e7))
                        ).apply {
                            appendSpan(
                                    "  温馨提示  ",
                                    ForegroundColorSpan(getResColor(R.color.c_666666))
                            )
                            appendSpan(
                                    "———",
                                    ForegroundColorSpan(getResColor(R.color.c_e7e7e7))
                            )
                        })
                        setSubDescription(SpanBuilder(
                                "如您的银行账户已经扣款，请联系客服\n",
                                BulletSpan(30, getResColor(R.color.c_666666))
                        ).apply {
                            appendSpan(
                                    "如遇上支付超限额，建议先将钱充值到 支付宝或者微信余额，即可轻松支付。",
                                    BulletSpan(30, getResColor(R.color.c_666666))
                            )
                        })
                        setLeftText(getStringById(R.string.txt_i_know))
                    }.show(supportFragmentManager, "dialog_order_confirm")
                } else {
                    notifyPaySuccess(it)
                    finish()
                }

                // Only codes 8001/8002 hide the loader here, because only onResume shows it, and
                // only for those codes.
                if (viewModel.payWayCode == "8001" || viewModel.payWayCode == "8002") {
                    hideLoading()
                }

            })
        }
    }

    /**
     * Web refers hand RESULT_CANCELED back to the caller, and recall and member refers simply
     * finish. Any other refer, including the default "PAY_REFER_NORMAL", posts the order-list
     * refresh event and then finishes.
     */
    private fun finishWithRefer() {
        when (payRefer) {
            "pay_refer_web" -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            "pay_refer_recall",
            "pay_refer_member" ->
                finish()
            else -> {
                // The refresh event is posted before finish so that buyer order lists reload after
                // the user leaves.
                LiveEventBus.get().with("event_refresh_all_buyer_order_list").post(true)
                finish()
            }
        }
    }

    private fun notifyPaySuccess(id: String) {
        // Called just before finish in the payment-result observer. Web and member refers return
        // RESULT_OK to the caller, recall opens its success screen with the id, and any other
        // refer opens the "sellResultPage" page with the id and type "4".
        when (payRefer) {
            "pay_refer_web" -> {
                setResult(Activity.RESULT_OK)
            }
            "pay_refer_recall" -> {
                GoodsRecallSuccessActivity.start(this, id)
            }
            "pay_refer_member" -> {
                setResult(Activity.RESULT_OK)
                showShortToast("会员购买成功")
            }
            else -> RouterNavigator.openRnPage("sellResultPage", hashMapOf<String, String>().apply {
                put("id", id)
                put("type", "4")
            })
        }
    }

    /**
     * Takes milliseconds. Parts 0, 1 and 2 of splitCountdown are shown as hours, minutes and
     * seconds, and hours are left out when they equal "00". For example, parts "00", "05", "09"
     * read 付款倒计时：05分09秒. Null, zero and negative values, including -1000, show 00分00秒.
     */
    private fun showCountdown(it: Long?) {
        if (it != null && it > 0) {
            val countDownTime = StringUtils2.splitCountdown(it)
            mTvPayCountdown.text = SpanBuilder("付款倒计时：", ForegroundColorSpan(getResColor(R.color.c_333333))).apply {
                if (countDownTime[0] != "00") {
                    appendSpan(countDownTime[0], ForegroundColorSpan(getResColor(R.color.c_ea3325)))
                    appendSpan("时", ForegroundColorSpan(getResColor(R.color.c_333333)))
                }
                appendSpan(countDownTime[1], ForegroundColorSpan(getResColor(R.color.c_ea3325)))
                appendSpan("分", ForegroundColorSpan(getResColor(R.color.c_333333)))
                appendSpan(countDownTime[2], ForegroundColorSpan(getResColor(R.color.c_ea3325)))
                appendSpan("秒", ForegroundColorSpan(getResColor(R.color.c_333333)))
            }
        } else {
            mTvPayCountdown.text = SpanBuilder("付款倒计时：").apply {
                appendSpan("00", ForegroundColorSpan(getResColor(R.color.c_ea3325)))
                appendText("分")
                appendSpan("00", ForegroundColorSpan(getResColor(R.color.c_ea3325)))
                appendText("秒")
            }
        }
    }

    /**
     * leftPayTime is in seconds and is multiplied by 1000 for the countdown. On an expired order,
     * the first load shows the order-state dialog; later reloads show the cancelled dialog through
     * the -1000 value, and the countdown is stopped in both cases.
     */
    private fun renderCashier(bean: CashierBean?) {
        bean ?: return
        val leftPayTime = bean.leftPayTime
        when {
            leftPayTime <= 0 -> {
                if (firstLaunch) {
                    showOrderStateDialog(bean)
                } else {
                    showCancelledDialog(-1000)
                }
                viewModel.stopCountdown()
            }
            else -> {
                viewModel.startCountdown(leftPayTime * 1000)
                viewModel.onFeeUpdated(bean.needFee)
                // The safety hint is passed only when the fee is exactly 0.01; otherwise it is an
                // empty string.
                mPayListView.setPayWays(bean.payWay, if (bean.needFee == 0.01) "为保护您的账户安全，您需最低支付1分钱" else "", bean.needFee)
                // The view model copies the list's default selection so that paying without
                // tapping an item still has a code and a token.
                viewModel.payWayCode = mPayListView.currentPayWay?.code ?: ""
                viewModel.payToken = mPayListView.currentPayWay?.payUrl ?: ""
                // Whole amounts drop the decimal: 12.0 shows "12", while 12.5 stays "12.5".
                mTvPayAmount.text(if (bean.needFee.isWhole()) bean.needFee.toInt().toString() else bean.needFee.toString())
                if (mPayListView.currentPayWay?.code == "11001") {
                    mBtnPay.text("下一步")
                } else {
                    mBtnPay.text(((mPayListView.currentPayWay?.name) ?: "") + bean.needFee.formatPrice())
                }
                showCountdown(leftPayTime * 1000)
                // The later !! on name and jumpUrl depends on this check having confirmed that
                // both are non-empty.
                if (bean.agreement?.name.isNullOrEmpty() || bean.agreement?.jumpUrl.isNullOrEmpty()) {
                    agreementLayout.visibility = View.GONE
                } else {
                    agreementLayout.visibility = View.VISIBLE
                    val serviceSpan = SpanBuilder().apply {
                        appendText("我已同意")
                        appendSpan(bean.agreement?.name!!, object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                UriRouter.openUrl(
                                    this@BaseCashierDeskActivity,
                                    bean.agreement!!.jumpUrl
                                )
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = getResColor(R.color.c_ea3325)
                                ds.bgColor = getResColor(R.color.c_fafafa)
                                ds.isUnderlineText = false
                            }
                        })
                    }
                    agreementTv.text = serviceSpan
                    // A ClickableSpan receives taps only when LinkMovementMethod is set on the
                    // TextView.
                    agreementTv.movementMethod = LinkMovementMethod.getInstance()
                    // The checkbox only changes the button background; the actual block on paying
                    // is in the pay button's click handler.
                    agreementCb.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            mBtnPay.setBackgroundResource(R.drawable.button_no_radio_bg_enable)
                        } else {
                            mBtnPay.setBackgroundResource(R.drawable.button_no_radio_bg_disable)
                        }
                    }
                }
            }
        }
    }

    /**
     * The right button just dismisses the dialog and keeps the user on the page; only the left
     * button leaves, through finishWithRefer.
     */
    private fun showLeaveDialog() {
        OrderConfirmDialog.newInstance().apply {
            setCancelable(false)
            setTitle("确定离开收银台？")
            setDescription("宝贝已被其他用户加入购物车很容易被抢走哦，确认要放弃支付吗？")
            setRightText("继续支付")
            setLeftButton("确认离开") { finishWithRefer() }
        }.show(supportFragmentManager, "dialog_order_confirm")
    }

    /**
     * Shown for an already-expired order on first load. The refresh event is posted right away so
     * that order lists reflect the new state even before the user taps "返回".
     */
    private fun showOrderStateDialog(bean: CashierBean) {
        OrderConfirmDialog.newInstance().apply {
            setCancelable(false)
            setTitle("提示")
            setDescription("当前订单是" + bean.stateName + "状态")
            setLeftButton("返回") { finish() }
        }.show(supportFragmentManager, "dialog_order_confirm")
        LiveEventBus.get().with("event_refresh_all_buyer_order_list").post(true)
    }

    /**
     * Only the value -1000 opens this dialog; "再次购买" has an empty action, so that button only
     * dismisses it.
     */
    private fun showCancelledDialog(it: Long?) {
        // -1000 表示订单已超时取消
        if (it != null && it == -1000L) {
            OrderConfirmDialog.newInstance().apply {
                setCancelable(false)
                setTitle("订单已取消")
                setDescription("您的订单在60分钟之内未支付，已经自动取消，是否再次购买？")
                setLeftButton("确认取消") { finish() }
                setRightButton("再次购买") {
                }
                show(supportFragmentManager, "dialog_order_confirm")
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        showToast(getStringById(R.string.connect_failuer_toast))
    }

    /**
     * The countdown is stopped before the activity is torn down.
     */
    override fun onDestroy() {
        viewModel.stopCountdown()
        super.onDestroy()
    }

    /**
     * While loading, the back key is consumed and ignored. Member refers finish directly; for all
     * others the leave dialog is shown and false is returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLoading) return true
            if (payRefer == "pay_refer_member") {
                finish()
                return true
            }
            showLeaveDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Skipped on first display because initData has already requested the order.
        if (!firstLaunch) {
            payOrderId?.let {
                viewModel.getOrderDetail(it)
                // 8001/8002 支付方式回到页面时主动查询支付结果
                if (viewModel.payWayCode == "8001" || viewModel.payWayCode == "8002") {
                    if (viewModel.isPaying) {
                        showLoading()
                        viewModel.scheduleIsPayCheck(it)
                        // Clearing the flag means the check is scheduled once per payment attempt,
                        // not on every resume.
                        viewModel.isPaying = false
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        firstLaunch = false
    }

    companion object {

        /**
         * startActivityForResult is used only when requestCode is positive and the context is an
         * Activity; otherwise the activity is started normally, and no result comes back.
         */
        fun launch(context: Context, orderId: String = "", refer: String = "PAY_REFER_NORMAL", requestCode: Int = -1) {
            val intent = Intent(context, BaseCashierDeskActivity::class.java)
            intent.putExtra("intent_pay_order_id", orderId)
            intent.putExtra("intent_pay_refer", refer)
            if (requestCode <= 0 || context !is Activity) {
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Uses launch's default requestCode of -1, so it always starts the activity normally.
         */
        @JvmStatic
        fun start(
            context: Context,
            orderId: String,
            refer: String
        ) = launch(context, orderId, refer)
    }
}
