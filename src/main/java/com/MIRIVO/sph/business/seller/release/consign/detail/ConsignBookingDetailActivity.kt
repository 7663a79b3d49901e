/*
 * Shows one consignment booking and lets the seller act on it. loadData asks the view model for
 * the detail using the two route-injected ids, and bookingDetailLive hands the bean to bindDetail,
 * which rebuilds the whole screen on every load or pull-to-refresh. Each action, whether a server
 * button, the logistics row or the title-bar icon, goes through handleButtonClick by numeric code.
 * Replies from the view model arrive as LiveData events, and a successful child activity, a submit
 * result or a price answer triggers autoRefresh plus openConsignBookingList. bindBottomButtons has
 * to run before setupTitleBar, because it sets the fields that decide the title-bar icon.
 */
package com.MIRIVO.sph.business.seller.release.consign.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.MIRIVO.sph.business.common.navigation.route.SecondHandNavigator
import com.MIRIVO.sph.business.common.router.seller.SellerNavigator
import com.MIRIVO.sph.business.common.ui.widget.ReleaseInfoCell
import com.MIRIVO.sph.business.seller.release.consign.bean.BottomNotice
import com.MIRIVO.sph.business.seller.release.consign.bean.Button
import com.MIRIVO.sph.business.seller.release.consign.bean.ConsignBookingDetailBean
import com.MIRIVO.sph.business.seller.release.consign.bean.Goods
import com.MIRIVO.sph.business.seller.release.consign.bean.Logistics
import com.MIRIVO.sph.business.seller.release.consign.widget.PriceInputPopup
import com.MIRIVO.sph.business.seller.release.edit.GoodsEditActivity
import com.MIRIVO.sph.business.seller.widget.PriceNoticeDialog
import com.MIRIVO.sph.databinding.ActivityConsignOrderDetailBinding
import com.MIRIVO.sph.databinding.BookingGoodsItemBinding
import com.MIRIVO.sph.sendgoods.SendGoodsActivity
import com.MIRIVO.sph.ui.SendGoodAct
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elravia.base.annotation.PageName
import com.elravia.base.ext.SpanBuilder
import com.elravia.base.ext.formatPrice
import com.elravia.base.ext.formatPriceOr
import com.elravia.base.ext.getResColor as resColor
import com.elravia.base.ext.toIntOr
import com.elravia.base.color.ColorPalette
import com.elravia.base.ui.view.backDrawable as backResource
import com.elravia.base.ui.view.setBold as bold
import com.elravia.base.ui.view.clickWithTrigger
import com.elravia.base.ui.view.dp
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.gravityCenter
import com.elravia.base.ui.view.heightWrap
import com.elravia.base.ui.view.hint
import com.elravia.base.ui.view.loadRoundCornerImage
import com.elravia.base.ui.view.marginLeft
import com.elravia.base.ui.view.marginRight
import com.elravia.base.ui.view.padBottom
import com.elravia.base.ui.view.padTop
import com.elravia.base.ui.view.text
import com.elravia.base.ui.view.textColor
import com.elravia.base.ui.view.textSizeSp
import com.elravia.base.ui.view.visible
import com.elravia.base.ui.view.visibleOrGone
import com.elravia.base.ui.view.weight as weightInt
import com.elravia.base.ui.view.weightWidthParams
import com.elravia.base.ui.views.textView as addTextView
import com.elravia.base.ui.widget.OrderConfirmDialog
import com.elravia.base.ui.widget.action.MenuAction
import com.elravia.base.util.MiteVia.Analytics
import com.elravia.base.view.activity2.BaseActivity
import com.elravia.sp.R
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity
import com.garrolia.basekit.utils.UriRouter
import app.event.EventObserver
import app.ship.keyboard.SoftKeyboard.KeyboardListener

@PageName("预约详情页")
@Route(path = "/startApp/whiteGlovesDetail", name = "预约详情页", extras = 1001)
class ConsignBookingDetailActivity : BaseActivity<ActivityConsignOrderDetailBinding, ConsignDetailViewModel>() {
    /**
     * Created in initView, so it is null before that and showPriceInputDialog then does nothing;
     * the one instance is reused for every price edit.
     */
    private var priceInputDialog: PriceInputPopup? = null

    /**
     * Set by bindBottomButtons when a code-5 button is present and read by setupTitleBar. The flag
     * is cleared on each rebind, but checkUpUrl keeps its last value and only matters while the
     * flag is true.
     */
    private var hasCheckUpButton: Boolean = false
    private var checkUpUrl: String? = null

    @Autowired(name = "whiteGlovesId")
    @JvmField
    var whiteGlovesId: String? = null
    /**
     * Only forwarded to loadBookingDetail, next to whiteGlovesId.
     */
    @Autowired(name = "checkUpId")
    @JvmField
    var checkUpId: String? = null

    /**
     * Inflates one goods row and appends it to llOrderGoods; bindDetail empties that container
     * first, so rows are not duplicated on refresh.
     */
    private fun addGoodsItem(goods: Goods, stateName: String?) {
        val item = BookingGoodsItemBinding.inflate(LayoutInflater.from(this@ConsignBookingDetailActivity))
        item.ivGoodsPic.loadRoundCornerImage(goods.goodsThumb.orEmpty(), dp(3))
        item.tvGoodsName.text(goods.title)
        // The code rows are hidden when their value is null or empty, so the prefixed text only
        // shows when there is a value.
        item.tvSellerGoodsCode.visibleOrGone(!goods.sellerGoodsCode.isNullOrEmpty())
        item.tvSellerGoodsCode.text("卖家商品编码：${goods.sellerGoodsCode}")
        item.llGoodsCode.visibleOrGone(!goods.goodsCode.isNullOrEmpty())
        item.tvGoodsCode.text("商品编号：${goods.goodsCode}")

        item.tvConfirmPrice.visibleOrGone(!goods.toHandPrice.isNullOrEmpty())

        // Splits the price at its first ¥. For "到手价¥199", yIndex is 3, giving "到手价" in 12sp and
        // "¥199" in a larger, darker 15sp. When ¥ is missing (-1) or at index 0, no text is set
        // here, but the view stays visible.
        val toHandPrice = goods.toHandPrice
        if (!toHandPrice.isNullOrEmpty()) {
            val yIndex = toHandPrice.indexOf("¥", 0)
            if (yIndex > 0) {
                val text1 = toHandPrice.substring(0, yIndex)
                val text2 = toHandPrice.substring(yIndex)
                item.tvConfirmPrice.text = SpanBuilder().apply {
                    appendSpans(
                        text1,
                        ForegroundColorSpan(ColorPalette.parseColor("#161616")),
                        AbsoluteSizeSpan(12, true)
                    )
                    appendSpans(
                        text2,
                        ForegroundColorSpan(ColorPalette.parseColor("#0A0A0A")),
                        AbsoluteSizeSpan(15, true)
                    )
                }
            }
        }

        binding.llOrderGoods.addView(item.root)
    }

    /**
     * Routes a button by its code; any code not listed is ignored. Codes 7 and 13 start activities
     * whose RESULT_OK is handled in onActivityResult.
     */
    private fun handleButtonClick(button: Button) {
        when (button.code) {
            // Only asks for the delivery state; the answer arrives on deliveryStateLive and is
            // acted on in handleDeliveryState.
            1 -> {
                showLoading(null)
                requireViewModel().loadDeliveryState(whiteGlovesId)
            }
            // The cancel call runs only from the confirm button of the dialog, not on dismissal.
            4 -> {
                OrderConfirmDialog.newInstance().apply {
                    setDescription("确定取消预约？")
                    setRightText("再想想")
                    setLeftButton("确定") {
                        requireViewModel().cancelBooking(whiteGlovesId)
                    }
                }.show(supportFragmentManager, "dialog_order_confirm")
            }
            6 -> {
                SecondHandNavigator.instance.openSecondHandDetail(requireViewModel().goodsId)
            }
            7 -> {
                val intent = Intent(this, SendGoodAct::class.java)
                intent.putExtra("bookingId", whiteGlovesId)
                this.startActivityForResult(intent, 0)
            }
            8 -> {
                // If whiteGlovesId is null, the elvis return leaves handleButtonClick and nothing
                // opens.
                SellerNavigator.instance.openDeliveryDetail(this, 5, whiteGlovesId ?: return, 1)
            }
            9 -> showAcceptPriceDialog(button)
            10 -> showRejectDialog(button)
            13 -> {
                val intent = Intent(this, GoodsEditActivity::class.java)
                intent.putExtra("goodsId", requireViewModel().goodsId)
                intent.putExtra("position", -1)
                intent.putExtra("key_biz_type", 10)
                startActivityForResult(intent, 22)
            }
            // This code is built locally by bindLogistics and setupTitleBar to open a jumpUrl; a
            // missing URL does nothing.
            REQUEST_ADD_LOGISTICS_CHECK_UP -> {
                button.jumpUrl?.let { UriRouter.openUrl(this, it) }
            }
        }
    }

    /**
     * Stamps the booking id onto the received bean before branching. State 1 opens the send-goods
     * screen, passing the id both as goods id and as booking id, and the corporation address as
     * JSON from the shared Gson. State 3 shows a toast asking for a refresh, and other states do
     * nothing.
     */
    private fun handleDeliveryState(body: SendDeliveryStateEntity.SendDeliveryStateBean) {
        body.bookingId = whiteGlovesId
        when (body.state) {
            1 -> {
                val intent = Intent(this, SendGoodsActivity::class.java)
                intent.putExtra("key_goods_id", whiteGlovesId)
                intent.putExtra("bookingId", whiteGlovesId)
                val corporationAddressInfo = body.corporationAddressInfo
                if (corporationAddressInfo != null) {
                    val json = Analytics.getGson().toJson(corporationAddressInfo)
                    intent.putExtra("addressInfo", json)
                }
                intent.putExtra("type", "1")
                intent.putExtra("topic", body.topic)
                this@ConsignBookingDetailActivity.startActivityForResult(intent, 0)
                overridePendingTransition(R.anim.activity_start_int_anim, R.anim.activity_start_out_anim)
            }
            3 -> {
                showToast("预约状态已改变,请刷新后重试")
            }
        }
    }

    private fun bindBottomNotice(b: BottomNotice) {
        binding.bottomNoticeTv.text = b.content
        binding.bottomNoticeLayout.clickWithTrigger {
            UriRouter.openUrl(this@ConsignBookingDetailActivity, b.jumpUrl)
        }
    }

    /**
     * Rebuilds the bottom bar from scratch on each detail load, so stale buttons from an earlier
     * state never remain.
     */
    private fun bindBottomButtons(buttons: List<Button>?) {
        // 清理之前的按钮
        if (binding.llBottomBtn.childCount > 0) {
            binding.llBottomBtn.removeAllViews()
        }
        hasCheckUpButton = false

        buttons?.forEach { button ->
            // code 5 is shown as an action in the title bar instead of a bottom button
            if (button.code == 5) {
                hasCheckUpButton = true
                checkUpUrl = button.jumpUrl
            } else {
                // Every button gets weight 1, so the buttons share the row width equally, with 5
                // on each side.
                val params = weightWidthParams().apply {
                    weightInt(1)
                    heightWrap()
                    marginLeft(5)
                    marginRight(5)
                }
                binding.llBottomBtn.addTextView(params) {
                    padTop(9)
                    padBottom(9)
                    gravityCenter()
                    // isShowBg 0 gives the bordered drawable with dark text; any other value gives
                    // the filled drawable with white text.
                    backResource(if (button.isShowBg == 0) R.drawable.round_border_666666_3dp else R.drawable.round_fb5f5c_corner_3dp)
                    textSizeSp(16)
                    textColor(resColor(
                        if (button.isShowBg == 0) R.color.color_333333 else R.color.white
                    ))
                    bold(true)
                    clickWithTrigger {
                        // A disabled button (disable == 1) is still drawn in the same style; only
                        // its click is dropped.
                        if (button.disable == 1) return@clickWithTrigger
                        handleButtonClick(button)
                    }
                    text(button.name)
                }
            }
        }

        // With no buttons left, which includes a list holding only code 5, the bar is hidden and
        // bottomView is shown instead.
        if (binding.llBottomBtn.childCount > 0) {
            binding.llBottomBtn.visibleOrGone(true)
            binding.bottomView.visibility = View.GONE
        } else {
            binding.llBottomBtn.visibleOrGone(false)
            binding.bottomView.visibility = View.VISIBLE
        }
    }

    /**
     * The price slider only appears in state 2 and is driven by the first goods item; with an
     * empty or null list the section is left as it was.
     */
    private fun bindToHandPrice(bean: ConsignBookingDetailBean) {
        if (bean.state == 2) {
            val goods = bean.goodsList?.takeIf { it.isNotEmpty() }?.get(0)
            goods ?: return
            binding.run {
                PriceNoticeDialog(this@ConsignBookingDetailActivity).setup(
                    cellToHandPrice,
                    "请确认您的到手价",
                    4
                )
                llToHandPrice.visible()
                // Max is set before progress so the suggested value is not clamped against an
                // older max.
                vSeekBarPrice.max = goods.maxCheckPrice
                vSeekBarPrice.progress = goods.suggestToHandPrice ?: 0
                // The listener is attached after the initial progress is set, so that value does
                // not write the view model price; the cell text is set separately below.
                vSeekBarPrice.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Enforces a floor. With min 100, dragging to 80 snaps the bar back to
                        // 100, shows 100 and stores "100". The snap fires this callback once more
                        // with 100, which takes the same branch.
                        if (progress <= goods.minCheckPrice) {
                            binding.vSeekBarPrice.progress = goods.minCheckPrice
                            cellToHandPrice.mEtDesc.text(goods.minCheckPrice.formatPrice())
                            requireViewModel().price = goods.minCheckPrice.toString()
                        } else {
                            cellToHandPrice.mEtDesc.text(progress.formatPrice())
                            requireViewModel().price = progress.toString()
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }

                })
                tvMinCheckPrice.text(goods.minCheckPrice.formatPrice())
                tvMaxCheckPrice.text(goods.maxCheckPrice.formatPrice())
                tvSuggestToHandPrice.text("Acme建议到手价：${goods.suggestToHandPrice?.let { it.formatPrice() }}")
                cellToHandPrice.run {
                    mTvTitle.text("请确认寄卖到手价")
                    mEtDesc.hint("请输入")
                    mEtDesc.text(goods.suggestToHandPrice?.let { it.formatPrice() })
                    mEtDesc.textSizeSp(22)
                        .textColor(resColor(R.color.c_161616))
                        .bold(true)
                        .setCursorVisible(false)
                    // The field cannot be focused, so tapping it opens the price popup instead of
                    // the soft keyboard.
                    mEtDesc.setFocusable(false)
                    mEtDesc.setFocusableInTouchMode(false)
                    mEtDesc.clickWithTrigger {
                        showPriceInputDialog(cellToHandPrice)
                    }
                }
                tvPriceTip.text(goods.toHandPriceTip)
            }
        } else {
            binding.llToHandPrice.gone()
        }
    }

    private fun bindLogistics(logistics: Logistics) {
        binding.logisticsContentTv.text = logistics.content
        binding.logisticsTimeTv.text = logistics.time
        binding.logisticsLayout.clickWithTrigger {
            handleButtonClick(Button(code = REQUEST_ADD_LOGISTICS_CHECK_UP, jumpUrl = logistics.jumpUrl))
        }
    }

    /**
     * Clears and rebuilds the title-bar actions on each bind; the icon appears only if
     * bindBottomButtons just found a code-5 button.
     */
    private fun setupTitleBar(stateName: String?) {
        baseBinding.vTitleBar.apply {
            allActions.clear()
            title = "寄卖详情"
            withBackAction()
            if (hasCheckUpButton) {
                addAction(MenuAction("express_right").withIcon(R.drawable.me_icon_02).apply {
                    onClick = {
                        handleButtonClick(Button(code = REQUEST_ADD_LOGISTICS_CHECK_UP, jumpUrl = checkUpUrl))
                    }
                })
            }
            commit()
        }
    }

    /**
     * Called for every detail event, including pull-to-refresh results; finishRefresh ends the
     * spinner first.
     */
    private fun bindDetail(bean: ConsignBookingDetailBean) {
        val stateName = bean.stateName
        binding.apply {
            srlRoot.finishRefresh()
            tvStateName.text(bean.stateName)

            stateNoticeTv.visibleOrGone(!bean.stateNotice.isNullOrEmpty())
            bean.stateNotice?.let { stateNoticeTv.text = it }

            // Visibility needs non-empty text, but the texts are written whenever returnCase is
            // non-null.
            llReturnCase.visibleOrGone(!bean.returnCase.isNullOrEmpty())
            if (bean.returnCase != null) {
                tvReturnCase.text(bean.returnCase)
                tvReturnTip.text(bean.returnTip)
            }

            llOrderGoods.takeIf { it.childCount > 0 }?.removeAllViews()
            bean.goodsList?.forEach { goods ->
                goods ?: return@forEach
                addGoodsItem(goods, stateName)
            }
            bean.returnAddress?.let {
                tvReturnUserPhone.text("${it.recName} ${it.phone}")
                tvReturnAddress.text(it.address)
                tvReturnAddressTip.text(it.tip)
            }
            bean.platformAddress?.let {
                tvPlatformUserPhone.text("${it.recName} ${it.phone}")
                tvPlatformAddress.text(it.address)

            }
            tvBookingNo.text("预约号：${bean.bookingNo}")
            tvBookingTime.text("预约时间：${bean.createTime}")

            // Order matters: bindBottomButtons sets hasCheckUpButton, which setupTitleBar reads
            // next.
            bindBottomButtons(bean.button)
            setupTitleBar(bean.stateName)

            bindToHandPrice(bean)

            binding.logisticsLayout.visibleOrGone(bean.logistics != null)
            bean.logistics?.let { bindLogistics(it) }

            binding.bottomNoticeLayout.visibleOrGone(bean.bottomNotice != null)
            bean.bottomNotice?.let { bindBottomNotice(it) }
        }
    }

    /**
     * validatePrice() returning true stops the flow before any dialog. A server prompt replaces
     * the default text and is formatted with the price, so for price "199" the default reads
     * 确认以199元…; a prompt without %s ignores the argument.
     */
    private fun showAcceptPriceDialog(button: Button) {
        if (requireViewModel().validatePrice()) return
        OrderConfirmDialog.newInstance().apply {
            var titleText = "确认以%s元的到手价出售该商品。同意后平台将直接为商品拍照上架。"
            if (!button.prompt.isNullOrEmpty()) {
                titleText = button.prompt!!
            }
            setTitle(String.format(titleText, requireViewModel().price.toBigDecimal().toString()))
            setRightButton("确认") {
                // 1 means accept; the outcome arrives on priceLive.
                requireViewModel().updatePrice(1)
            }
            setLeftText("我再想想")
        }.show(supportFragmentManager, "dialog_order_confirm")
    }

    /**
     * Opens the shared popup with a title, a hint and the current price prefilled. Blank or "0"
     * input only shows a toast, and a failed validatePrice(value) returns early; in both cases the
     * popup stays open.
     */
    private fun showPriceInputDialog(cell: ReleaseInfoCell) {
        priceInputDialog?.show(object : KeyboardListener {
            override fun onConfirm(value: String) {
                if (value.isBlank() || value == "0") {
                    showToast("请输入新的到手价")
                } else {
                    if (requireViewModel().validatePrice(value)) return
                    requireViewModel().price = value
                    // Moving the slider fires its listener, which writes price and text from the
                    // progress; the lines below then restyle the cell and set the text from value.
                    // A non-integer like "199.5" keeps the old progress, so no callback fires.
                    binding.vSeekBarPrice.progress = value.toIntOr(binding.vSeekBarPrice.progress)
                    cell.mEtDesc.apply {
                        textColor(ColorPalette.getBrown())
                        textSizeSp(22)
                            .bold(true)
                        text(value.formatPriceOr())
                    }
                    priceInputDialog?.dismiss()
                }
            }

            override fun onKeyPressed() {

            }

        }, "新的价格", "期望到手价", requireViewModel().price)
    }

    /**
     * Only the confirm button sends 2, meaning reject; the result comes back through priceLive.
     */
    private fun showRejectDialog(button: Button) {
        OrderConfirmDialog.newInstance().apply {
            var titleText = "如您确认拒绝以上价格，平台会将此商品以顺丰到付的方式寄回给您。"
            if (!button.prompt.isNullOrEmpty()) {
                titleText = button.prompt!!
            }
            setTitle(titleText)
            setLeftButton("确认不接受") {
                requireViewModel().updatePrice(2)
            }
            setRightText("我再想想")
        }.show(supportFragmentManager, "dialog_order_confirm")
    }

    /**
     * Pull-to-refresh reloads through loadData, and bindDetail later ends the refresh.
     */
    override fun initView() {
        binding.srlRoot.setOnRefreshListener {
            loadData()
        }
        priceInputDialog = PriceInputPopup(this@ConsignBookingDetailActivity)
    }

    override fun onBundleReceived(bundle: Bundle) {

    }

    override fun loadData() {
        requireViewModel().loadBookingDetail(whiteGlovesId, checkUpId)
    }

    override fun observeData() {
        requireViewModel().apply {
            bookingDetailLive.observe(this@ConsignBookingDetailActivity, EventObserver {
                // A null detail event is ignored, so the previous content stays on screen.
                bindDetail(it ?: return@EventObserver)
            })
            deliveryStateLive.observe(this@ConsignBookingDetailActivity, EventObserver {
                handleDeliveryState(it)
            })
            // After a submit, the page refreshes and the booking list is opened.
            submitResultLive.observe(this@ConsignBookingDetailActivity, EventObserver {
                binding.srlRoot.autoRefresh()
                requireViewModel().openConsignBookingList()
            })
            priceLive.observe(this@ConsignBookingDetailActivity, EventObserver {
                // 2 is the reject result: the page refreshes only after the user confirms the
                // notice. Any other value refreshes at once and opens the booking list.
                if (it == 2) {
                    OrderConfirmDialog.newInstance().apply {
                        setDescription("您已拒绝价格。平台会尽快将商品以顺丰到付回寄给您，请注意查收~")
                        setLeftButton("确定") {
                            binding.srlRoot.autoRefresh()
                        }
                    }.show(supportFragmentManager, "dialog_order_confirm")
                } else {
                    binding.srlRoot.autoRefresh()
                    requireViewModel().openConsignBookingList()
                }
            })
        }
    }

    /**
     * Retry from the empty state reloads the same ids.
     */
    override fun onEmptyRetry() {
        super.onEmptyRetry()
        loadData()
    }

    /**
     * Any request code qualifies, covering both 0 (send goods) and 22 (goods edit); cancelled
     * results leave the page unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            binding.srlRoot.autoRefresh()
            requireViewModel().openConsignBookingList()
        }
    }

    companion object {
        /**
         * Local button code used to send a jumpUrl through handleButtonClick.
         */
        private const val REQUEST_ADD_LOGISTICS_CHECK_UP = 10001
    }
}
