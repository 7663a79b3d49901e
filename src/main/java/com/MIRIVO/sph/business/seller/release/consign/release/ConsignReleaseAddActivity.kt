/*
 * Runs the seller's consignment-listing form, where the seller enters brand, category, condition,
 * item parameters, photos, expected payout price, a seller item code and a remark before
 * submitting. The activity only binds views and forwards input. Every value goes into
 * ConsignReleaseAddViewModel through saveFormFields or its chooser methods, and the view model
 * sends results back as LiveData events that the observers in observeData draw onto the form.
 * Chooser screens are started with request codes 296 (brand), 297 (category) and 290 (photo page),
 * and every result is passed to the view model's onActivityResult. When both goodsId and orderId
 * are non-blank, the goods detail is loaded and brand, category and an auto-filled size cannot be
 * edited.
 */
package com.MIRIVO.sph.business.seller.release.consign.release

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.NumberKeyListener
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager

import com.MIRIVO.sph.business.common.router.RouterNavigator
import com.MIRIVO.sph.business.common.ui.widget.ReleaseInfoCell
import com.MIRIVO.sph.business.seller.release.consign.widget.PriceInputPopup
import com.MIRIVO.sph.business.seller.widget.ChooseTimeDialog
import com.MIRIVO.sph.databinding.ActAddGlovesGoodsBinding
import com.MIRIVO.sph.ui.ChooseBrandActV322
import com.MIRIVO.sph.ui.ChooseCateAct
import com.MIRIVO.sph.util.UpLoadUtils
import com.MIRIVO.sph.util.TextLimitHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elravia.base.annotation.PageName
import com.elravia.base.net.ApiConfig
import com.elravia.base.color.ColorPalette
import com.elravia.base.ext.getStringById
import com.elravia.base.ext.formatPriceOr
import com.elravia.base.ui.CommonTitleBar
import com.elravia.base.ui.view.setBold
import com.elravia.base.ui.view.hint
import com.elravia.base.ui.view.text
import com.elravia.base.ui.view.textColor
import com.elravia.base.ui.view.textSizeSp
import com.elravia.base.ui.view.clickWithTrigger
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.onClick
import com.elravia.base.ui.view.visible
import com.elravia.base.ui.view.visibleOrGone
import com.elravia.base.ui.widget.OrderConfirmDialog
import com.elravia.base.ui.widget.action.MenuAction
import com.elravia.base.view.activity2.BaseActivity
import com.elravia.sp.R
import com.mitevia.xsutil.json.util.JsonUtil as JsonUtils
import com.mitevia.xsutil.adapter.base.BaseRecyclerAdapter.OnItemClickListener
import com.xsbusiness.ship.entity.ShipPicEntity
import com.garrolia.basekit.listener.ItemClickListener
import com.garrolia.basekit.utils.KeyboardUtils
import com.garrolia.basekit.utils.UriRouter
import com.garrolia.basekit.utils.permission.PermissionResultCallback
import com.garrolia.basekit.utils.permission.PermissionUtils
import app.event.EventObserver
import app.ship.adapter.ShipPicAdapter
import app.ship.keyboard.HintPopup
import app.ship.keyboard.SoftKeyboard.KeyboardListener

/**
 * 寄卖发布-商品信息
 */
@Route(path = "/startApp/releaseGloves", name = "寄卖发布-商品信息", extras = 1001)
@PageName("寄卖发布-商品信息")
class ConsignReleaseAddActivity :
    BaseActivity<ActAddGlovesGoodsBinding, ConsignReleaseAddViewModel>(), View.OnClickListener {
    /**
     * Created in initView and shared by the price cell click, the consignDescLiveData observer
     * (range texts), onKeyDown and onDestroy, so every use goes through a safe call.
     */
    private var priceSelector: PriceInputPopup? = null

    /**
     * Filled by the router from the extra of the same key. Together with orderId it decides,
     * through loadData and areBothNotBlank, whether goods detail is loaded and which fields are
     * locked.
     */
    @JvmField
    @Autowired(name = "goodsId")
    var goodsId: String? = ""

    @JvmField
    @Autowired(name = "orderId")
    var orderId: String? = ""

    @JvmField
    @Autowired(name = "imageUrlList")
    var imageUrlList: String? = null

    @JvmField
    @Autowired(name = "cateId")
    var cateId: String? = null

    @JvmField
    @Autowired(name = "subCateId")
    var subCateId: String? = null

    @JvmField
    @Autowired(name = "subCateName")
    var subCateName: String? = null

    @JvmField
    @Autowired(name = "brandId")
    var brandId: String? = null

    @JvmField
    @Autowired(name = "brandName")
    var brandName: String? = null

    @JvmField
    @Autowired(name = "remark")
    var remark: String? = null

    /**
     * Assigned in initShipPicRecycler from initView. The picsUpdatedEvent observer reads it, so
     * that event must not be handled before initView has run, or the lateinit access throws.
     */
    private lateinit var shipPicAdapter: ShipPicAdapter

    /**
     * ADJUST_RESIZE makes the window shrink when the soft keyboard opens, so the bottom fields and
     * the submit button stay reachable above it.
     */
    override fun setupImmersionBar() {
        super.setupImmersionBar()
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Adds a right-hand menu item that opens the trade-process page through UriRouter, then a back
     * action. commit() is called last, after all actions are added.
     */
    override fun initTitleBar(commonTitleBar: CommonTitleBar) {
        commonTitleBar.withTitle("平台寄卖")
        val action = MenuAction("right")
        action.withLabel("交易流程")
        action.withOnClick {
            UriRouter.openUrl(
                this,
                "sp://spApp/startApp?target=webViewClient&url=https://static.example/activity/note/32.html?tabIndex=1"
            )
        }
        commonTitleBar.addAction(action)
        commonTitleBar.withBackAction()
        commonTitleBar.commit()
    }

    /**
     * Sets up static labels and listeners only. Values come later from the view model observers.
     * Brand, category and condition rows send their clicks to this activity's onClick.
     */
    override fun initView() {
        binding.let {
            it.noticeView.setTitle("新手必看，平台寄卖商品拒收标准")
            it.noticeView.setOnClickListener(TopicLinkClickListener)
            it.actAddGlovesGoodsCommitBtn.setOnClickListener(this)
            it.actAddGlovesGoodsBrandItem.run {
                setItemName("品牌")
                makeNameBold()
                setSubTitleVisibility("（必选）")
                setOnClickListener(this@ConsignReleaseAddActivity)
            }
            it.actAddGlovesGoodsCategoryItem.run {
                setItemName("品类")
                makeNameBold()
                setSubTitleVisibility("（必选）")
                setOnClickListener(this@ConsignReleaseAddActivity)
            }

            it.actAddGlovesGoodsUsageItem.run {
                setItemName("成色")
                makeNameBold()
                hideBottomLine()
                setSubTitleVisibility("（必选）")
                setOnClickListener(this@ConsignReleaseAddActivity)
            }

            // Caps the remark at 200 characters, and the counter view shows the current length.
            TextLimitHelper.getInstance().bindLimit(binding.actAddGlovesGoodsMsgEt, it.actAddGlovesGoodsNumTv, 200)
            priceSelector = PriceInputPopup(this@ConsignReleaseAddActivity)
            it.cellToPrice.run {
                mTvTitle.text("期望到手价")
                setSubTitleVisible(false)
                // With focus disabled, tapping the field never opens the system keyboard. The
                // click below opens the custom price popup instead, and the field only shows the
                // formatted result.
                mEtDesc.isFocusable = false
                mEtDesc.isFocusableInTouchMode = false
                mEtDesc.onClick {
                    // wait for the soft keyboard to close before showing the price keyboard
                    if (KeyboardUtils.isSoftInputActive(this@ConsignReleaseAddActivity)) {
                        KeyboardUtils.hideSoftInput(this@ConsignReleaseAddActivity)
                        // Posting on mEtDesc runs the popup on the UI thread once the 300 ms have
                        // passed. Without the delay, the popup would open while the soft keyboard
                        // is still closing.
                        mEtDesc.postDelayed({
                            showPriceInputDialog(this)
                        }, 300L)
                    } else {
                        showPriceInputDialog(this)
                    }
                }
                mEtDesc.hint("请输入期望到手价，最终定价在实物鉴定后确认")
            }
            it.cellSellerGoodsCode.run {
                mTvTitle.text("卖家商品编码")
                setSubTitleVisible(false)
                mEtDesc.hint("请输入自己标记的商品编码,供统计,对账使用")
                // At most 18 characters. GoodsCodeKeyListener further limits typed characters to
                // the set in seller_goods_code_digits.
                mEtDesc.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(18))
                mEtDesc.keyListener = GoodsCodeKeyListener()
            }

            // The checkbox state is saved at once so the view model can recompute whether submit
            // is enabled. submitForm later overrides it with false if the layout is hidden.
            it.rbWatchLicense.setOnCheckedChangeListener { _, isChecked ->
                requireViewModel().saveFormFields(openWatchLicense = isChecked)
                requireViewModel().refreshSubmitEnabled()
            }
            it.shipConsignPic.llShipItemGoodsInfoPicPrompt.setOnClickListener {
                HintPopup(this).show()
            }
            initShipPicRecycler()
        }
    }

    /**
     * Photo grid with three columns. Tapping any cell, after a camera permission check, opens the
     * photo page for the whole list, not a single-image picker.
     */
    private fun initShipPicRecycler() {
        binding.shipConsignPic.run {
            rvShipItemGoodsInfoPic.layoutManager = GridLayoutManager(this@ConsignReleaseAddActivity, 3)
            // toMutableList gives the adapter its own copy. Later updates come through
            // picsUpdatedEvent, which calls setItems with the view model's list.
            shipPicAdapter = ShipPicAdapter(requireViewModel().pictures.toMutableList())
            shipPicAdapter.itemClickListener = (object : OnItemClickListener<ShipPicEntity.PicturesBean.PictureBean> {
                override fun onItemClick(position: Int, bean: ShipPicEntity.PicturesBean.PictureBean) {
                    // When the camera permission can no longer be requested, the user is sent to a
                    // settings dialog instead, because a new request would not show the system
                    // prompt.
                    if (PermissionUtils.isPermissionPermanentlyDenied(
                            this@ConsignReleaseAddActivity,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        showCameraPermissionDialog()
                        return
                    }

                    PermissionUtils.requestPermissions(
                        this@ConsignReleaseAddActivity,
                        object : PermissionResultCallback {
                            override fun onResult(allowed: Boolean, permissions: MutableList<String>?) {
                                if (allowed) {
                                    // Builds the photo page arguments: bizType "10", showIndex as
                                    // the tapped position (for example "2" for the third cell),
                                    // and picList as the JSON of the current items. Each item's
                                    // selectPath is cleared in place before serializing. The
                                    // page's result returns under request code 290.
                                    val data = hashMapOf<String, String>()
                                    data["bizType"] = "10"
                                    data["showIndex"] = position.toString()
                                    shipPicAdapter.items.forEach {
                                        it.selectPath = ""
                                    }
                                    data["picList"] = JsonUtils.toJson(shipPicAdapter.items)
                                    RouterNavigator.openRnPageForResult(
                                        this@ConsignReleaseAddActivity,
                                        "consignTakePhotoPage",
                                        data,
                                        290
                                    )
                                }
                            }

                        },
                        Manifest.permission.CAMERA

                    )

                }
            })
            rvShipItemGoodsInfoPic.adapter = shipPicAdapter
            picHintView.setHint(getString(R.string.consign_pic_hint))
        }
    }

    /**
     * Categories and the consign description always load. Goods detail loads only when both
     * goodsId and orderId are non-blank, which also makes the !! casts safe.
     */
    override fun loadData() {
        requireViewModel().loadCategories()
        requireViewModel().loadConsignDesc()
        if (!goodsId.isNullOrBlank() && !orderId.isNullOrBlank()) {
            requireViewModel().loadGoodsDetail(goodsId!!, orderId!!)
        }
    }

    /**
     * Each observer updates one part of the form from a view model event. Most of them only write
     * text or toggle visibility, while a few also attach click handlers to rows that appear on
     * demand.
     */
    override fun observeData() {
        requireViewModel().apply {
            chooseCateLiveData.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {
                    // The category load result is only used here to dismiss the loading indicator.
                    // The data itself stays in the view model.
                    dismissLoading()
                }
            )

            brandNameLiveData.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {
                    binding.actAddGlovesGoodsBrandItem.rightTextView.text(it)
                }
            )
            subCateNameLiveData.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {
                    binding.actAddGlovesGoodsCategoryItem.rightTextView.text = it
                    // The watch-license row is shown or hidden again each time the subcategory
                    // changes, based on the view model's isWatchLicenseRequired.
                    binding.openWatchLayout.visibleOrGone(requireViewModel().isWatchLicenseRequired())
                }
            )
            usageStateLiveData.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {
                    binding.actAddGlovesGoodsUsageItem.rightTextView.text =
                        it
                }
            )

            // Resets brand and every parameter value and hides the parameter panel, so values from
            // an earlier category are not left on screen.
            clearSelectionEvent.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {
                    binding.actAddGlovesGoodsBrandItem.rightTextView.text("")
                    binding.consignGoodParams.root.gone()
                    binding.consignGoodParams.otherSizeValueTv.text = ""
                    binding.consignGoodParams.bagParmsLayout.mBinding.run {
                        seriesValuesTv.text = ""
                        yearValuesTv.text = ""
                        sizeValuesTv.text = ""
                        furtherValuesTv.text = ""
                    }
                }
            )

            // Size-based categories use the other-parameters layout with a size row, and the bag
            // layout is hidden. The click handler is attached again each time this event fires.
            sizeRequiredEvent.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {
                    binding.consignGoodParams.run {
                        root.visible()
                        otherCateParmsLayout.visible()
                        bagParmsLayout.gone()
                        rlSize.clickWithTrigger {
                            // With the view model's areBothNotBlank check true for goodsId/orderId
                            // and a size already filled, the size is locked and only the toast is
                            // shown.
                            if (requireViewModel().areBothNotBlank(goodsId, orderId)
                                && requireViewModel().sizeAutoFilled
                            ) {
                                showNotEditableToast()
                                return@clickWithTrigger
                            }
                            requireViewModel().openSizeChooser(this@ConsignReleaseAddActivity)
                        }
                    }
                }
            )

            // Bag-style categories: each row's visibility follows a server flag. Series, size and
            // further info show when the flag is 1, and the year row shows when goodsYear is
            // non-null. The material row is always hidden.
            goodsParamsLiveData.observe(
                this@ConsignReleaseAddActivity,
                EventObserver { params ->
                    binding.consignGoodParams.run {
                        root.visible()
                        bagParmsLayout.visible()
                        otherCateParmsLayout.gone()
                        bagParmsLayout.mBinding.materialLayout.gone()
                        if (params.showSeries == 1) {
                            bagParmsLayout.mBinding.seriesLayout.visible()
                            bagParmsLayout.mBinding.seriesLayout.clickWithTrigger {
                                requireViewModel().openSeriesSelect(this@ConsignReleaseAddActivity)
                            }
                        } else {
                            bagParmsLayout.mBinding.seriesLayout.gone()
                        }
                        // Held in a local val so the year-row click lambda keeps the start year,
                        // end year and jump URL from this event.
                        val goodsYear = params.goodsYear
                        if (goodsYear != null) {
                            bagParmsLayout.mBinding.yearLayout.visible()
                            bagParmsLayout.mBinding.yearLayout.clickWithTrigger {
                                showYearPicker(
                                    goodsYear.startYear,
                                    goodsYear.endYear,
                                    goodsYear.jumpUrl
                                )
                            }
                        } else {
                            bagParmsLayout.mBinding.yearLayout.gone()
                        }
                        if (params.showSize == 1) {
                            bagParmsLayout.mBinding.sizeLayout.visible()
                        } else {
                            bagParmsLayout.mBinding.sizeLayout.gone()
                        }
                        if (params.showFurther == 1) {

                            bagParmsLayout.mBinding.furtherLayout.visible()
                            // furtherInfoType is assigned only in this branch, with the value 1.
                            // When further info is not required, it keeps whatever value it had
                            // before.
                            if (params.furtherRequired == 1) {
                                requireViewModel().furtherInfoType = params.furtherRequired
                                bagParmsLayout.mBinding.furtherSubTitle.visible()
                            } else {
                                bagParmsLayout.mBinding.furtherSubTitle.gone()
                            }
                            bagParmsLayout.mBinding.furtherLayout.clickWithTrigger {
                                requireViewModel().openFurtherInfo(this@ConsignReleaseAddActivity)
                            }
                        } else {
                            bagParmsLayout.mBinding.furtherLayout.gone()
                        }
                    }
                }
            )
            seriesNameLiveData.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {
                    // Null values are ignored, so the row keeps its previous text.
                    it?.let {
                        binding.consignGoodParams.bagParmsLayout.mBinding.seriesValuesTv.text = it
                    }
                }
            )

            goodsYearLiveData.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {
                    it?.let {
                        binding.consignGoodParams.bagParmsLayout.mBinding.yearValuesTv.text = it
                    }
                }
            )

            furtherInfoLiveData.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {
                    it?.let {
                        binding.consignGoodParams.bagParmsLayout.mBinding.furtherValuesTv.text = it
                    }
                }
            )

            sizeNameLiveData.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {
                    it?.let {
                        binding.consignGoodParams.otherSizeValueTv.text = it
                    }
                }
            )

            remarkLiveData.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {
                    // append adds the loaded remark after any text already in the field instead of
                    // replacing it.
                    binding.actAddGlovesGoodsMsgEt.append(it)
                }
            )
            consignDescLiveData.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {
                    binding.cellToPrice.run {
                        // toHandPriceNotice is expected as "min-max". For example, "100-500" gives
                        // setTexts("100", "500"). A value with fewer than two parts leaves the
                        // popup texts unchanged, and with extra parts only the first two are used.
                        val toPriceRange = it.toHandPriceNotice
                        val rangeList = toPriceRange?.split("-")
                        if (!rangeList.isNullOrEmpty()) {
                            if (rangeList.size >= 2) {
                                priceSelector?.setTexts(rangeList[0], rangeList[1])
                            }
                        }
                    }
                    binding.openWatchDescTv.text = it.openWatchLicense
                }
            )
            submitEnableLiveData.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {
                    // Only the background changes. The button stays clickable, and
                    // checkGoodsConform in the view model decides whether the form can be
                    // submitted.
                    if (it) {
                        binding.actAddGlovesGoodsCommitBtn.setBackgroundResource(R.drawable.shape_ship_self_help_second_next)
                    } else {
                        binding.actAddGlovesGoodsCommitBtn.setBackgroundResource(R.drawable.shape_ship_self_help_second_next_60)
                    }
                }
            )
            picsUpdatedEvent.observe(
                this@ConsignReleaseAddActivity,
                EventObserver {

                    // The order matters: the adapter is refreshed first, hasPictures is then read
                    // from the refreshed adapter, and only after that is the submit state
                    // recomputed from it.
                    binding.shipConsignPic.picHintView.visibility = View.VISIBLE
                    shipPicAdapter.setItems(requireViewModel().pictures)
                    requireViewModel().hasPictures = shipPicAdapter.isRequiredFillFull()
                    requireViewModel().refreshSubmitEnabled()
                }
            )
            errorLiveData.observe(
                this@ConsignReleaseAddActivity, EventObserver {
                    // Blank messages are dropped, so no empty confirmation dialog is shown.
                    if (it.isNullOrBlank()) return@EventObserver
                    OrderConfirmDialog.create().run {
                        setTitle("提示")
                        setDescription(it)
                        setRightText(getStringById(R.string.confirm))
                        show(supportFragmentManager, "dialog_order_confirm")
                    }
                }
            )


        }
    }

    override fun onEmptyRetry() {
        loadData()
    }

    /**
     * Builds the wheel entries. For example, start 2020 and end 2022 give ["未选择", "2022", "2021",
     * "2020"]. If releaseBean.goodsYear is "2021", it sits at loop index 1, so selectItem becomes
     * 2. With no match, the wheel starts on "未选择".
     */
    private fun showYearPicker(start: Int, end: Int, jumpUrl: String?) {
        // index 0 is the "not selected" entry, followed by the years from newest to oldest
        val timeData = mutableListOf<String?>()
        timeData.add("未选择")
        var selectItem = 0
        (end downTo start).forEachIndexed { index, value ->
            timeData.add(value.toString())
            if (value.toString() == requireViewModel().releaseBean.goodsYear) {
                selectItem = index + 1
            }
        }
        val chooseTimeDialog = ChooseTimeDialog(this).apply {
            setMode(1)
            setLeftValues(timeData.toTypedArray())
            // Tapping the left wheel only opens jumpUrl when one was given. It does not change the
            // selection.
            setLeftListener(object : ItemClickListener {
                override fun onItemClick2(v: View?, result: String?, position: Int) {
                    if (jumpUrl != null)
                        UriRouter.openUrl(this@ConsignReleaseAddActivity, jumpUrl)
                }
            })
            setConfirmListener(object : ItemClickListener {
                override fun onItemClick2(v: View?, result: String?, position: Int) {
                    dismiss()
                    // Shadows the outer selectItem and reads the wheel position at confirm time.
                    // The size check guards against an index beyond the list.
                    val selectItem = leftWheel.currentItem
                    if (timeData.size > selectItem) {
                        binding.consignGoodParams.bagParmsLayout.mBinding.yearValuesTv.run {
                            // Choosing "未选择" clears both the shown year and releaseBean.goodsYear
                            // to an empty string.
                            if (timeData[selectItem] == "未选择") {
                                text = ""
                                requireViewModel().releaseBean.goodsYear = ""
                            } else {
                                text = timeData[selectItem]
                                requireViewModel().releaseBean.goodsYear = timeData[selectItem]
                            }
                        }
                    }
                }
            })
        }
        chooseTimeDialog.showDialog(this)
        // The starting item is set after showDialog.
        chooseTimeDialog.setLeftCurrentItem(selectItem)
    }

    /**
     * Every activity result, including brand (296), category (297) and photos (290), is handled by
     * the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        requireViewModel().onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Views are matched by identity against the binding's rows. Any other view passed in does
     * nothing.
     */
    override fun onClick(v: View) {
        binding.let {
            if (v === it.actAddGlovesGoodsBrandItem) {

                // The same areBothNotBlank check locks brand selection.
                if (requireViewModel().areBothNotBlank(goodsId, orderId)) {
                    showNotEditableToast()
                    return
                }
                // If putCateExtras returns null, no brand screen is opened. The result comes back
                // under request code 296.
                val intent = requireViewModel().putCateExtras(
                    Intent(
                        this@ConsignReleaseAddActivity,
                        ChooseBrandActV322::class.java
                    )
                ) ?: return
                startActivityForResult(intent, 296)
            } else if (v === it.actAddGlovesGoodsCategoryItem) {

                if (requireViewModel().areBothNotBlank(goodsId, orderId)) {
                    showNotEditableToast()
                    return
                }
                // Same pattern for categories: a null intent aborts, and otherwise the result
                // returns under 297. The condition row below is not locked, even when brand and
                // category are.
                val intent = requireViewModel().putCateListExtra(
                    Intent(this@ConsignReleaseAddActivity, ChooseCateAct::class.java)
                )
                startActivityForResult(
                    intent
                        ?: return, 297
                )
            } else if (v === it.actAddGlovesGoodsUsageItem) {
                requireViewModel().openConditionSelect(this@ConsignReleaseAddActivity)
            } else if (v === it.actAddGlovesGoodsCommitBtn) {
                submitForm()
            }
        }
    }

    /**
     * Gathers the remark, watch license and seller code into the view model before
     * checkGoodsConform runs, so that check sees the latest field values.
     */
    private fun submitForm() {
        binding.let {
            val msgText = it.actAddGlovesGoodsMsgEt.text.toString()
            // A checked box only counts while its layout is visible, so a state left from an
            // earlier category is not sent.
            val watchLicense = it.openWatchLayout.visibility == View.VISIBLE && it.rbWatchLicense.isChecked

            val code = it.cellSellerGoodsCode.getValue()
            requireViewModel().saveFormFields(remark = msgText, openWatchLicense = watchLicense, sellerGoodsCode = code)
            requireViewModel().checkGoodsConform()
        }
    }

    override fun onBundleReceived(savedInstanceState: Bundle) {
    }

    /**
     * Opens the topic page as a router page built on the current API base URL.
     */
    object TopicLinkClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val url = "${ApiConfig.getBaseUrl()}/topic.html?id=694"
            RouterNavigator.openRnPage(url)
        }
    }

    /**
     * Once a category is chosen (isCateEmpty is false), leaving asks for confirmation first.
     * Otherwise back works as usual.
     */
    override fun onBackPressed() {
        if (requireViewModel().isCateEmpty) return super.onBackPressed()
        showExitConfirmDialog()
    }


    /**
     * Intents delivered to this running activity are passed to the view model's handleSizeUri.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        requireViewModel().handleSizeUri(intent)
    }

    /**
     * Left-button callback that does nothing besides what the dialog itself does on a button
     * press.
     */
    object NoopAction : () -> Unit {
        override fun invoke() {
        }
    }

    private fun showExitConfirmDialog() {
        val fm = supportFragmentManager
        val dialog = OrderConfirmDialog.create()
        dialog.setTitle("确认退出发布编辑吗")
        dialog.setDescription("退出后已编选信息将无法被保存")
        dialog.setLeftButton("取消", NoopAction)
        dialog.setRightButton("退出") {
            finish()
        }
        dialog.show(fm, "dialog_order_confirm")
    }

    /**
     * The dialog cannot be cancelled by tapping outside. The right button opens the permission
     * editor through PermissionUtils.requestPermissionEditor.
     */
    private fun showCameraPermissionDialog() {
        val fm = supportFragmentManager
        val dialog = OrderConfirmDialog.create()
        dialog.setCancelable(false)
        dialog.setTitle("请您开启相机使用权限")
        dialog.setDescription("可前往【手机-设置-相机权限】打开相机使用权限")
        dialog.setLeftText("取消")
        dialog.setRightButton("前往设置") {
            PermissionUtils.requestPermissionEditor(this, null)
        }
        dialog.show(fm, "dialog_order_confirm")
    }

    /**
     * Opens the price popup prefilled with releaseBean.toHandPrice. On confirm, an empty value or
     * "0" clears the price and restores the placeholder style (pink, 15sp, normal). Any other
     * value is saved unformatted as toHandPrice and shown formatted.
     */
    private fun showPriceInputDialog(cell: ReleaseInfoCell) {
        priceSelector?.let {
            it.withHint()
            it.show(object : KeyboardListener {
                override fun onKeyPressed() {
                }

                override fun onConfirm(text: String) {
                    val editText = cell.mEtDesc
                    if (text.isEmpty() || text == "0") {
                        editText.text("")
                        requireViewModel().saveFormFields(toHandPrice = "")
                        editText.textColor(ColorPalette.getPink())
                        editText.textSizeSp(15)
                        editText.setBold(false)
                    } else {
                        // The price is stored as toHandPrice. The field shows the formatted value in
                        // brown, 22sp, bold.
                        requireViewModel().saveFormFields(toHandPrice = text)
                        editText.textColor(ColorPalette.getBrown())
                        editText.textSizeSp(22)
                        editText.setBold(true)
                        editText.text(text.formatPriceOr())
                    }
                    priceSelector?.dismiss()
                }

            }, defaultPrice = requireViewModel().releaseBean.toHandPrice)
        }
    }

    /**
     * Dismisses the price popup and cancels pending uploads when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        priceSelector?.dismiss()
        UpLoadUtils.cancelUpload()
    }

    /**
     * Back with a chosen category always shows the exit dialog and consumes the key, even when the
     * price popup is open. Otherwise, on the first press without repeat, an open popup is
     * dismissed and false is returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && !requireViewModel().isCateEmpty){
            showExitConfirmDialog()
            return true
        }
        if(keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0){
            if(priceSelector?.isShowing() == true){
                priceSelector?.dismiss()
                return false
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shown whenever a locked field of a resale listing is tapped.
     */
    private fun showNotEditableToast() {
        showToast("转卖商品该信息不能修改")
    }

    /**
     * getAcceptedChars decides which characters can be typed into the seller code. getInputType
     * only selects the soft keyboard layout: text with the email-address variation.
     */
    class GoodsCodeKeyListener : NumberKeyListener() {
        override fun getAcceptedChars(): CharArray {
            return getStringById(R.string.seller_goods_code_digits).toCharArray()
        }

        override fun getInputType(): Int {
            return InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

    }
}
