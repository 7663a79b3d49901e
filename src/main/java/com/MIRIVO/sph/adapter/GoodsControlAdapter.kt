/*
 * Renders a seller's list of published goods in a ListView, one row per item, with publish info,
 * prices, state, tips, action buttons and an optional notification banner with a countdown. When
 * errorText is non-empty the adapter switches to a single placeholder row built from a separate
 * layout, so getCount, getItemViewType and getView all branch on that one field. Row buttons come
 * from each item's button list: the first few are drawn inline and the rest go into a shared
 * "more" popup. Each click is routed through createButtonAction into a ButtonOperations object, a
 * direct navigation or a network request. Results come back through onResult and the request
 * callbacks, which either replace one item via refreshGoods, remove it, or broadcast a page-wide
 * refresh; callers feed data with updateList, enter the placeholder state with updateOrderFilter
 * and toggle multi-select with setSelectMode.
 */
package com.MIRIVO.sph.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.MIRIVO.sph.bean.ButtonBean
import com.MIRIVO.sph.bean.GoodsDiscountBean
import com.MIRIVO.sph.bean.GoodsInfoBean
import com.MIRIVO.sph.bean.MyReleaseBean
import com.MIRIVO.sph.business.common.router.RouterNavigator
import com.MIRIVO.sph.business.seller.recall.view.activity.GoodsRecallActivity
import com.MIRIVO.sph.business.seller.release.consign.release.ConsignReleaseSubmitActivity
import com.MIRIVO.sph.business.seller.widget.OneKeyDownPriceHelper
import com.MIRIVO.sph.callback.ButtonOperations
import com.MIRIVO.sph.callback.ItemClickListener
import com.MIRIVO.sph.callback.ToggleListener
import com.MIRIVO.sph.goods.onoff.GoodsOnOffHelper
import com.MIRIVO.sph.goods.onoff.OnOffCallback
import com.MIRIVO.sph.util.PhoneUtils
import com.MIRIVO.sph.util.WeakDrawableSpan
import com.MIRIVO.sph.widget.CountDownView
import com.MIRIVO.sph.widget.SelectionPopupWindow
import com.MIRIVO.sph.widget.dialog.AuditResultDialog
import com.garrolia.basekit.utils.getColor
import com.elravia.base.ui.view.clickWithTrigger
import com.elravia.base.ui.view.dpToPx
import com.elravia.base.ui.view.dpToPxInt
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.textColor
import com.elravia.base.ui.view.visible
import com.elravia.base.ui.widget.OrderConfirmDialog
import com.elravia.base.util.AppPrefs
import com.elravia.sp.R
import com.mitevia.xsview.MidBoldTextView
import com.mitevia.xsview.RoundCornerImageView
import com.garrolia.basekit.api.ApiClient
import com.elravia.base.repository.bean.BaseResponse
import com.garrolia.basekit.net.okhttp.JsonCallback
import com.garrolia.basekit.utils.PopupUtils
import com.garrolia.basekit.utils.StringUtils2
import com.garrolia.basekit.utils.ToastUtils
import com.garrolia.basekit.utils.ViewUtils
import com.garrolia.basekit.utils.image.ImageLoader

/**
 * Describe: 商品管理adapter
 */
class GoodsControlAdapter(
    private val context: AppCompatActivity,
    private var items: MutableList<MyReleaseBean>?,
    private val editableFlag: Boolean,
    private var listType: Int,
    private val consignmentFlag: Boolean,
    private val bizType: String
) : BaseAdapter(),
    View.OnClickListener, ButtonOperations.OperationListener {

    /**
     * State filter from the last updateList call; refreshGoods sends it as the stateId parameter
     * so the reloaded item matches the list's current filter.
     */
    private var stateId: String? = null

    /**
     * Drawable resource shown in the placeholder row; updateList and setSelectMode reset it to 0
     * along with errorText.
     */
    private var errorIconRes: Int = 0

    /**
     * A non-empty value makes the adapter show exactly one placeholder row instead of the items;
     * it can be read from outside but is only set inside the adapter.
     */
    var errorText: String? = null
        private set
    /**
     * Pixel height forced onto the placeholder row's layout params when that layout is inflated.
     */
    private var errorHeight: Int = 0
    /**
     * Created in onResult when action type 23 fails with status 900, 901 or 902; its two buttons
     * report back through onClick.
     */
    private var dialog: AuditResultDialog? = null
    /**
     * Receives item clicks forwarded by ButtonOperations for codes 22, 26 and 32, and directly
     * from notification button code 2 with action 22.
     */
    private var actionListener: ItemClickListener? = null
    /**
     * Told after every selection toggle whether all items are now selected.
     */
    private var selectionListener: ToggleListener? = null
    /**
     * In select mode a row click toggles its check mark, the goods detail click is removed, and
     * ButtonOperations listeners are not attached to row or popup buttons.
     */
    private var selectMode: Boolean = false
    /**
     * Time of the last accepted code 35 click, used to drop repeat clicks within 500 ms; null
     * until the first click.
     */
    private var lastClickTime: Long? = null

    /**
     * Template size for inline buttons, 60x30 dp with a 9 dp left margin; each button copies it
     * and then overrides only the width.
     */
    private var buttonLayoutParams: LinearLayout.LayoutParams? = null

    /**
     * Popup currently open for the "more" button; it is replaced on every open and passed into
     * button actions so they can close it.
     */
    private var morePopup: SelectionPopupWindow? = null
    /**
     * Single vertical panel reused by every popup; it is emptied when a popup closes so the next
     * open can fill it again.
     */
    private var moreButtonPanel: LinearLayout? = null

    /**
     * Price-drop dialog helper, built anew each time a discount list comes back non-empty.
     */
    private var sellerDialog: OneKeyDownPriceHelper? = null

    inner class ViewHolder {
        var publishTimeView: TextView? = null
        var stateView: TextView? = null
        var goodsImage: RoundCornerImageView? = null
        var goodsIdView: TextView? = null
        var goodsNameView: TextView? = null
        var sellerCodeView: TextView? = null
        var leftPriceView: MidBoldTextView? = null
        var leftPriceTitleView: MidBoldTextView? = null
        var rightPriceView: MidBoldTextView? = null
        var rightPriceTitleView: MidBoldTextView? = null
        var buttonContainer: LinearLayout? = null
        var tipView: TextView? = null
        var tipLayout: LinearLayout? = null
        var buttonLayout: LinearLayout? = null
        var unSalableLabelView: ImageView? = null
        var goodsLayout: View? = null
        var checkImage: ImageView? = null
        var errorImage: ImageView? = null
        var errorTextView: TextView? = null
        var errorButton: Button? = null
        var descView: TextView? = null
        var notificationLayout: LinearLayout? = null
        var notificationTitleView: MidBoldTextView? = null
        var countDownView: CountDownView? = null
        var notificationContentView: AppCompatTextView? = null
        var notificationButtonLayout: LinearLayout? = null
    }

    /**
     * Builds the inline button template at construction; dip2px converts density-independent units
     * to pixels, so on a 3x screen 60 dp becomes 180 px and the 9 dp margin 27 px.
     */
    init {
        if (buttonLayoutParams == null) {
            buttonLayoutParams = LinearLayout.LayoutParams(StringUtils2.dip2px(context, 60f), StringUtils2.dip2px(context, 30f)).apply {
                leftMargin = StringUtils2.dip2px(context, 9f)
            }
        }
    }

    /**
     * Passing non-empty text switches the list to the placeholder row; passing null or empty text
     * returns to normal rows over the current items. notifyDataSetChanged makes getCount and
     * getItemViewType see the new mode.
     */
    fun updateOrderFilter(errorText: String?, errorIconRes: Int, errorHeight: Int) {
        this.errorIconRes = errorIconRes
        this.errorText = errorText
        this.errorHeight = errorHeight
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's list object itself, so later removals by removeItem and onResult also
     * change the caller's list. The request type is stored for code 31 actions and the stateId for
     * refreshGoods. Any placeholder state is cleared so the items show again.
     */
    fun updateList(listData: MutableList<MyReleaseBean>?, stateId: String?, currRequestType: Int) {
        items = listData
        listType = currRequestType
        // Re-creates the button template only when it is absent.
        if (buttonLayoutParams == null) {
            buttonLayoutParams = LinearLayout.LayoutParams(StringUtils2.dip2px(context, 60f), StringUtils2.dip2px(context, 30f)).apply {
                leftMargin = StringUtils2.dip2px(context, 9f)
            }
        }
        this.stateId = stateId
        errorText = null
        errorIconRes = 0
        notifyDataSetChanged()
    }

    /**
     * Clears any placeholder and rebinds every row so check marks, row clicks and button listeners
     * follow the new mode.
     */
    fun setSelectMode(selectMode: Boolean) {
        errorText = null
        errorIconRes = 0
        this.selectMode = selectMode
        notifyDataSetChanged()
    }

    /**
     * Reloads a single item from the server and swaps it into the same index; an empty list or an
     * out-of-range position does nothing. flag decides whether a cancelable loading dialog is
     * shown while the request runs.
     */
    fun refreshGoods(flag: Boolean, position: Int) {
        if (!items.isNullOrEmpty()) {
            if (position < items?.size ?: 0) {
                val itemsBean = items!![position]

                // Items with a non-zero unmarketableType are not refreshed one by one; the
                // broadcast asks the hosting page to reload the whole list instead.
                if (itemsBean.unmarketableType != 0) {
                    // 刷新整个页面
                    context.sendBroadcast(Intent("com.MIRIVO.sph.action_refresh_order"))
                    return
                }
                if (flag) {
                    ViewUtils.showLoadingCancelable(context, true)
                }
                // Sends the item's goodsId and orderId with the stored stateId; the response
                // carries a full MyReleaseBean that replaces the row.
                ApiClient.postRequest("shop/app/goodsPublishRefresh")
                        .setContext(context)
                        .addParam("goodsId", itemsBean.goodsInfo.goodsId)
                        .addParam("orderId", itemsBean.orderId)
                        .addParam("stateId", stateId)
                        .execute(object :
                                JsonCallback<BaseResponse<MyReleaseBean>>() {
                            override fun onFailure(
                                code: Int,
                                json: String
                            ) {
                                super.onFailure(code, json)
                                // Closes the loading dialog that was opened when flag was true.
                                ViewUtils.dismissLoadingFragment(context)
                            }

                            override fun onSuccess(
                                code: Int,
                                response: BaseResponse<MyReleaseBean>
                            ) {
                                ViewUtils.dismissLoadingFragment(context)
                                // A response code of 101 is handled the same way as success; any
                                // other failure only shows the server message.
                                if (response.isSuccess() || response.code == 101) {
                                    if (null != response.data && response.data?.goodsInfo != null) {
                                        // Position is checked again because the list may have
                                        // shrunk or been replaced while the request was in flight;
                                        // if it is now out of range the item is dropped but the
                                        // list is still redrawn.
                                        if (position < items?.size ?: 0) {
                                            items!![position] = response.data!!
                                        }
                                        notifyDataSetChanged()
                                    }
                                } else {
                                    ToastUtils.show(response.msg)
                                }
                            }
                        })
            }
        }
    }

    /**
     * Removes in place from the shared list and redraws; an empty list or a position at or past
     * the end is ignored.
     */
    fun removeItem(position: Int) {
        if (!StringUtils2.isListEmpty(items)) {
            if (items!!.size > position) {
                items!!.removeAt(position)
                notifyDataSetChanged()
            }
        }
    }

    fun setActionListener(listener: ItemClickListener) {
        this.actionListener = listener
    }

    fun setSelectionListener(listener: ToggleListener) {
        this.selectionListener = listener
    }

    /**
     * Binds either a goods row or the placeholder row. Because getItemViewType uses the same
     * errorText test as the inflate choice here, a recycled convertView always has the layout that
     * the current mode expects.
     */
    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var view = convertView
        val holder: ViewHolder

        if (null == view) {
            // The placeholder layout takes the full errorHeight and a light background instead of
            // a goods row.
            view = if (StringUtils2.isEmpty(errorText)) {
                LayoutInflater.from(context).inflate(R.layout.item_goods_control, parent, false)
            } else {
                LayoutInflater.from(context).inflate(R.layout.item_err, parent, false).also {
                    (it.layoutParams as AbsListView.LayoutParams).height = errorHeight
                    it.setBackgroundColor(ContextCompat.getColor(context, R.color.c_fafafa))
                    it.requestLayout()
                }
            }

            // Every id is looked up whichever layout was inflated; ids the layout lacks come back
            // null, and the binding below only touches fields of the matching layout.
            holder = ViewHolder()
            holder.publishTimeView = view.findViewById(R.id.item_goods_control_publishTimeTv)
            holder.stateView = view.findViewById(R.id.item_goods_control_stateTv)
            holder.goodsImage = view.findViewById(R.id.item_goods_control_goodsIv)
            holder.goodsNameView = view.findViewById(R.id.item_goods_control_goodsNameTv)
            holder.sellerCodeView = view.findViewById(R.id.item_goods_control_sellerGoodsCode)
            holder.goodsIdView = view.findViewById(R.id.item_goods_control_goodsIdTv)
            holder.leftPriceView = view.findViewById(R.id.item_goods_control_left_price_Tv)
            holder.leftPriceTitleView = view.findViewById(R.id.left_price_title_Tv)
            holder.rightPriceView = view.findViewById(R.id.item_goods_control_right_price_Tv)
            holder.rightPriceTitleView = view.findViewById(R.id.right_price_title_Tv)
            holder.buttonContainer = view.findViewById(R.id.item_goods_control_btnLayout)
            holder.goodsLayout = view.findViewById(R.id.item_goods_control_goodsLayout)
            holder.tipLayout = view.findViewById(R.id.item_goods_control_tipLayout)
            holder.buttonLayout = view.findViewById(R.id.buttonLayout)
            holder.tipView = view.findViewById(R.id.item_goods_control_tipTv)
            holder.checkImage = view.findViewById(R.id.item_goods_control_checkIv)
            holder.unSalableLabelView = view.findViewById(R.id.item_goods_control_unSalableLabelIv)

            holder.errorImage = view.findViewById(R.id.item_err_img)
            holder.errorTextView = view.findViewById(R.id.item_err_text)
            holder.errorButton = view.findViewById(R.id.item_err_btn)
            //图标描述
            holder.descView = view.findViewById(R.id.descTv)
            //通知
            holder.notificationLayout = view.findViewById(R.id.notification_layout)
            holder.notificationTitleView = view.findViewById(R.id.notification_title_tv)
            holder.countDownView = view.findViewById(R.id.notification_left_time_tv)
            holder.notificationContentView = view.findViewById(R.id.notification_content_tv)
            holder.notificationButtonLayout = view.findViewById(R.id.notification_btn_layout)

            // Storing the holder as the tag lets recycled views skip all the findViewById calls.
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        if (StringUtils2.isEmpty(errorText)) {
            // Indexing items here relies on getCount returning the item count while errorText is
            // empty.
            val itemsBean = items!![position]
            // If goodsInfo is null the view is returned without any binding.
            val goodsInfo = itemsBean.goodsInfo ?: return view!!

            val publishTime = if (!StringUtils2.isEmpty(goodsInfo.publishTime)) {
                String.format("发布时间：%s", goodsInfo.publishTime)
            } else {
                null
            }
            // Joins publish time and on-sale days: with publishTime "T" and onSaleDays "D" the
            // line reads "发布时间：T / D", with only one present just that one, and with neither the
            // line is hidden below.
            var str = if (goodsInfo.onSaleDays.isNullOrBlank()) {
                publishTime
            } else if (publishTime.isNullOrBlank()) {
                goodsInfo.onSaleDays
            } else {
                "$publishTime / ${goodsInfo.onSaleDays}"
            }

            // The mark icon and its explanation click only appear together with on-sale days; the
            // else branch clears both because a recycled row may still carry them.
            if (!goodsInfo.onSaleDays.isNullOrBlank()) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_mark)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                holder.publishTimeView?.setCompoundDrawables(null, null, drawable, null)
                holder.publishTimeView?.compoundDrawablePadding = 3.dpToPxInt()
                holder.publishTimeView?.clickWithTrigger {
                    // The explanation comes from a stored preference split on "&", the first part
                    // as the dialog title and the second as its description; with fewer than two
                    // parts nothing opens.
                    AppPrefs.instance.saleDaysExplain?.split("&")?.let { list ->
                        if (list.isNotEmpty() && list.size > 1) {
                            val fm = context.supportFragmentManager
                            val explainDialog = OrderConfirmDialog.newInstance()
                            explainDialog.setCancelable(false)
                            explainDialog.setTitle(list[0])
                            explainDialog.setDescription(list[1])
                            explainDialog.setLeftButton("知道了") {
                                explainDialog.dismiss()
                            }
                            explainDialog.show(fm, "dialog_order_confirm")
                        }
                    }
                }
            } else {
                holder.publishTimeView?.setCompoundDrawables(null, null, null, null)
                // An empty click handler replaces any handler left on a recycled row.
                holder.publishTimeView?.clickWithTrigger {}
            }

            if (!str.isNullOrBlank()) {
                holder.publishTimeView!!.visibility = View.VISIBLE
                holder.publishTimeView!!.text = str
            } else
                holder.publishTimeView!!.visibility = View.GONE

            // Only a value of exactly 1 shows the unsalable label.
            if (itemsBean.isUnmarketable == 1) {
                holder.unSalableLabelView!!.visibility = View.VISIBLE
                holder.unSalableLabelView!!.setImageResource(R.drawable.pic_label_zhj)
            } else {
                holder.unSalableLabelView!!.visibility = View.GONE
            }
            if (!StringUtils2.isEmpty(itemsBean.stateName)) {
                holder.stateView!!.visibility = View.VISIBLE
                holder.stateView!!.text = itemsBean.stateName
            } else {
                holder.stateView!!.visibility = View.GONE
            }
            var imgUrl = goodsInfo.goodsThumb
            ImageLoader.loadImage(imgUrl, holder.goodsImage!!)
            holder.goodsNameView?.text = goodsInfo.goodsName

            // The description line is built like the publish line: desc and onLiveCount joined by
            // a space, either one alone, or hidden when both are blank; str is reused to hold it.
            str = if (TextUtils.isEmpty(itemsBean.goodsInfo.desc)) null else itemsBean.goodsInfo.desc
            str = if (itemsBean.goodsInfo.onLiveCount.isNullOrBlank()) {
                str
            } else if (str.isNullOrBlank()) {
                itemsBean.goodsInfo.onLiveCount
            } else {
                str + " " + itemsBean.goodsInfo.onLiveCount
            }
            // The same icon and split-on-"&" explanation dialog as the publish line, driven by
            // onLiveCount and the liveSaleCountsExplain preference.
            if (!itemsBean.goodsInfo.onLiveCount.isNullOrBlank()) {
                val apiWrap = ContextCompat.getDrawable(context, R.drawable.ic_mark)
                apiWrap?.setBounds(0, 0, apiWrap.minimumWidth, apiWrap.minimumHeight)
                holder.descView?.setCompoundDrawables(null, null, apiWrap, null)
                holder.descView?.compoundDrawablePadding = 3.dpToPxInt()
                holder.descView?.setOnClickListener {
                    AppPrefs.instance.liveSaleCountsExplain?.split("&")?.let { list ->
                        if (list.isNotEmpty() && list.size > 1) {
                            val fm = context.supportFragmentManager
                            val explainDialog = OrderConfirmDialog.newInstance()
                            explainDialog.setCancelable(false)
                            explainDialog.setTitle(list[0])
                            explainDialog.setDescription(list[1])
                            explainDialog.setLeftButton("知道了") {
                                explainDialog.dismiss()
                            }
                            explainDialog.show(fm, "dialog_order_confirm")
                        }
                    }
                }
            } else {
                holder.descView?.setCompoundDrawables(null, null, null, null)
                holder.descView?.clickWithTrigger {}
            }

            if (!str.isNullOrBlank()) {
                holder.descView?.setTextColor(ContextCompat.getColor(context, R.color.c_999999))
                holder.descView?.text = str
                holder.descView?.visibility = View.VISIBLE
            } else {
                holder.descView?.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(goodsInfo.sellerGoodsCode)) {
                holder.sellerCodeView?.visibility = View.VISIBLE
                holder.sellerCodeView?.text = "卖家商品编码：" + goodsInfo.sellerGoodsCode
            } else {
                holder.sellerCodeView?.visibility = View.GONE
            }
            // The left price title depends on bizType: "5" uses the plain to-hand label and any
            // other value uses the consignment label, while the value shown is the same.
            if (!TextUtils.isEmpty(goodsInfo.toHandPrice)) {
                holder.leftPriceView?.visibility = View.VISIBLE
                holder.leftPriceTitleView?.visibility = View.VISIBLE
                if (bizType == "5") {
                    holder.leftPriceTitleView!!.text = "到手价 ¥"
                    holder.leftPriceView!!.text = goodsInfo.toHandPrice
                } else {
                    holder.leftPriceTitleView!!.text = "寄卖到手价 ¥"
                    holder.leftPriceView!!.text = goodsInfo.toHandPrice
                }
            } else {
                holder.leftPriceView?.visibility = View.GONE
                holder.leftPriceTitleView?.visibility = View.GONE
            }

            // The right sale price only appears when bizType is "5" and a sale price exists.
            if (!TextUtils.isEmpty(goodsInfo.salePrice) && bizType == "5") {
                holder.rightPriceView?.visibility = View.VISIBLE
                holder.rightPriceTitleView?.visibility = View.VISIBLE
                holder.rightPriceTitleView!!.text = "悦选销售价 ¥"
                holder.rightPriceView!!.text = goodsInfo.salePrice
            } else {
                holder.rightPriceView?.visibility = View.GONE
                holder.rightPriceTitleView?.visibility = View.GONE
            }

            holder.goodsIdView!!.text = String.format("ID:%s", goodsInfo.goodsId)

            // Outside select mode the goods area opens the detail page through the router, but
            // only for editable, non-consignment lists with bizType "5"; in select mode the
            // listener is removed so the row click reaches the selection toggle.
            if (!selectMode) {
                holder.goodsLayout!!.setOnClickListener {
                    if (editableFlag && !consignmentFlag && "5" == bizType) {
                        var pro = HashMap<String, String>()
                        pro["goodsId"] = goodsInfo.goodsId
                        RouterNavigator.instance.openRnPage("goodsDetailPage", pro)
                    }
                }
            } else {
                holder.goodsLayout!!.setOnClickListener(null)
            }
            // The tip is prefixed with two spaces; the span over index 0 to 1 replaces the first
            // space with the red notice icon and the second space separates the icon from the
            // text.
            if (!StringUtils2.isEmpty(itemsBean.tip)) {
                holder.tipLayout!!.visibility = View.VISIBLE

                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_red_notice)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val spanString = SpannableString("  " + itemsBean.tip)

                val image = WeakDrawableSpan(drawable)
                spanString.setSpan(image, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.tipView?.text = spanString
            } else {
                holder.tipLayout!!.setVisibility(View.GONE)
            }
            // Buttons are rebuilt from scratch on every bind because a recycled row still holds
            // the previous item's buttons.
            holder.buttonContainer!!.apply {
                if (childCount > 0) removeAllViews()
            }

            val extraBtnList = ArrayList<ButtonBean>()

            // numBtns counts code 26 buttons too, so they still affect the layout visibility and
            // the isInlineButton split even though the loop skips them.
            val buttons = itemsBean.button
            val numBtns = buttons.size
            if (numBtns > 0)
                holder.buttonLayout?.visibility = View.VISIBLE
            else
                holder.buttonLayout?.visibility = View.GONE
            // For five buttons, indices 0 and 1 go inline and indices 2 to 4 go to extraBtnList;
            // with three or fewer, all go inline. A code 26 button lands in neither place.
            for (i in 0 until numBtns) {
                val button = buttons[i]
                if (button.code == 26) {
                    continue
                }
                if (isInlineButton(i, numBtns)) {
                    val btnView = TextView(context).apply {
                        text = button.name
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        gravity = Gravity.CENTER
                        setPadding(0, 0, 0, 0)
                        val params = LinearLayout.LayoutParams(buttonLayoutParams!!)
                        // Names of six or more characters get a 90 dp width and shorter ones 75
                        // dp; height and margin come from the template.
                        if (button.name.length >= 6) {
                            params.width = StringUtils2.dip2px(context, 90f)
                        } else {
                            params.width = StringUtils2.dip2px(context, 75f)
                        }
                        if (null != buttonLayoutParams)
                            layoutParams = params
                    }
                    var buttonAction: ButtonOperations? = null
                    // A disabled button is styled grey but still gets a basic ButtonOperations
                    // with the adapter as its result listener; what a click does then is up to
                    // ButtonOperations.
                    if (!button.isClick) {//不能编辑不可以点
                        btnView.setTextColor(ContextCompat.getColor(context, R.color.hintcolor))
                        btnView.setBackgroundResource(R.drawable.btn_no_click)
                        buttonAction = ButtonOperations(context, goodsInfo.goodsId, button, position, morePopup).apply {
                            setListener(context, this@GoodsControlAdapter)
                        }

                    } else {
                        btnView.setBackgroundResource(R.drawable.btn_666666_stroke_round)
                        btnView.setTextColor(ContextCompat.getColor(context, R.color.f))
                        // For enabled buttons createButtonAction may set the click listener itself
                        // and return null, in which case the check below leaves that listener in
                        // place.
                        buttonAction = createButtonAction(position, itemsBean, goodsInfo, button, btnView, morePopup)
                    }

                    // This select-mode check only covers returned ButtonOperations; the listeners
                    // createButtonAction sets directly for codes 38 and 35 are attached in either
                    // mode.
                    if (null != buttonAction && !selectMode)
                        btnView.setOnClickListener(buttonAction)
                    holder.buttonContainer!!.addView(btnView)
                } else {
                    extraBtnList.add(buttons[i])
                }
            }// end for loop

            // The more button is added only when some buttons overflowed, sized 40x30 dp with the
            // same 9 dp left margin.
            val moreBtnView = createMoreButton(position, itemsBean, goodsInfo, extraBtnList)
            if (null != moreBtnView) {
                val moreBtnLayoutParams = LinearLayout.LayoutParams(StringUtils2.dp2px(40f), StringUtils2.dp2px(30f)).apply {
                    leftMargin = StringUtils2.dip2px(context, 9f)
                }
                holder.buttonContainer!!.addView(moreBtnView, moreBtnLayoutParams)
            }

            if (selectMode) {
                holder.checkImage!!.visibility = View.VISIBLE
            } else {
                holder.checkImage!!.visibility = View.GONE
            }
            // The icon follows the stored isSelected flag even while hidden, so entering select
            // mode shows earlier choices.
            val selectImg = if (itemsBean.isSelected) R.drawable.icon_select else R.drawable.icon_unselect
            holder.checkImage!!.setImageResource(selectImg)
            // A row click does nothing outside select mode; in select mode it flips this row using
            // the holder that was just bound.
            view!!.setOnClickListener {
                if (selectMode) toggleItemSelection(position, holder)
            }
            // The notification banner is bound last, after all goods fields.
            bindNotification(holder, itemsBean, position)
        } else {
            // The placeholder row hides its button and shows the icon and text set by
            // updateOrderFilter.
            holder.errorButton!!.visibility = View.GONE
            holder.errorImage!!.setImageResource(errorIconRes)
            holder.errorTextView!!.text = errorText
        }

        return view!!
    }

    /**
     * Up to three buttons are all inline; above three only the first two are, so with four buttons
     * the row shows two buttons plus the more button, three controls in all.
     */
    private fun isInlineButton(index: Int, total: Int) = total <= 3 || index < 2

    /**
     * Returns null when there is nothing to overflow. Otherwise the more button's click builds a
     * fresh popup each time from the btnList captured at bind time, so the menu shows the buttons
     * as they were when the row was last bound.
     */
    private fun createMoreButton(position: Int, item: MyReleaseBean, goodsInfo: GoodsInfoBean, btnList: ArrayList<ButtonBean>): LinearLayout? {
        if (StringUtils2.isListEmpty(btnList)) return null

        val view = LayoutInflater.from(context).inflate(R.layout.layout_more_btn, null) as LinearLayout
        view.setOnClickListener {

            // The panel is created lazily on the first open and reused from then on.
            if (null == moreButtonPanel) {
                moreButtonPanel = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                }
            }

            val panelLayoutParams = LinearLayout.LayoutParams(
                StringUtils2.dp2px(82f),
                StringUtils2.dp2px(34f)
            )
            // Any popup still open, possibly from another row, is closed first; its dismiss
            // listener empties the shared panel before it is refilled for the new popup.
            dismissMorePopup(morePopup)

            // Popup height is 34 dp per entry plus 8 dp, so three entries give 3 × 34 + 8 = 110
            // dp; width is fixed at 82 dp.
            morePopup = SelectionPopupWindow(moreButtonPanel, StringUtils2.dp2px(82f), (34f * btnList.size + 8).dpToPx())
            for (i in btnList.indices) {
                val button = btnList[i]
                val menuItem = TextView(context).apply {
                    setPadding(0, 0, 0, 0)
                    background = null
                    gravity = Gravity.CENTER
                    text = button.name
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    setTextColor(ContextCompat.getColor(context, if (button.isClick) R.color.f else R.color.hintcolor))
                }
                var buttonAction: ButtonOperations? = null
                // Uses the same split as the inline buttons; morePopup is already the new popup
                // here, so the actions can close it after a click.
                if (button.isClick) {
                    buttonAction = createButtonAction(position, item, goodsInfo, button, menuItem, morePopup)
                } else {
                    buttonAction = ButtonOperations(context, goodsInfo.goodsId, button, position, morePopup)
                    buttonAction.setListener(context, this)
                }

                if (null != buttonAction && !selectMode) {
                    menuItem.setOnClickListener(buttonAction)
                }

                moreButtonPanel?.addView(menuItem, panelLayoutParams)

                // A 0.5 dp divider goes between entries but not after the last one.
                if (i != btnList.size - 1) {
                    val line = View(context)
                    val linLayoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0.5f.dpToPx()
                    )
                    line.setBackgroundColor(ContextCompat.getColor(context, R.color.c_e1e1e1))
                    moreButtonPanel?.addView(line, linLayoutParams)
                }
            }

            // A background drawable is set together with isOutsideTouchable so touches outside the
            // popup close it.
            morePopup?.isOutsideTouchable = true
            morePopup?.setBackgroundDrawable(BitmapDrawable())
            // Emptying the panel on close keeps the next open from stacking entries onto the old
            // ones.
            morePopup?.setOnDismissListener {
                moreButtonPanel?.removeAllViews()
            }

            // 根据位置决定弹窗向下或向上显示
            if (PopupUtils.canShowBelow(view, moreButtonPanel)) {
                moreButtonPanel!!.setBackgroundResource(R.drawable.edit_pop_show_down_bg)
                morePopup?.showAsDropDown(view, 0, 5.dpToPxInt(), Gravity.END)
            } else {
                moreButtonPanel!!.setBackgroundResource(R.drawable.edit_pop_show_up_bg)
                morePopup?.showAsDropDown(view, 0, (-5).dpToPxInt(), Gravity.END)
            }
        }
        return view
    }

    /**
     * Shows the banner only for items with a notification; title, countdown, content and buttons
     * are each set or hidden separately, and a null title leaves the title text unchanged.
     */
    private fun bindNotification(holder: ViewHolder, item: MyReleaseBean, position: Int) {
        if (item.notification != null) {
            holder.notificationLayout?.visibility = View.VISIBLE
            val notification = item.notification
            // set title
            if (notification.title != null) {
                holder.notificationTitleView?.text = notification.title
            }

            // set left time
            if (!notification.leftTime.isNullOrBlank()) {
                holder.countDownView?.setBoldTypeface()
                // Remaining seconds are the server's leftTime minus the whole seconds elapsed
                // since item.requestTime. With leftTime "600" and a request made 90.9 s ago, the
                // elapsed part floors to 90, so the countdown starts at 510.
                val leftTimeSec = notification.leftTime.toInt() - (System.currentTimeMillis() - item.requestTime) / 1000
                holder.countDownView?.startCountDown(leftTimeSec)
                // When the countdown ends the page-wide refresh broadcast fires so the server
                // state is fetched again.
                holder.countDownView?.setCountDownFinishListener(object : CountDownView.CountDownFinishListener {
                    override fun onCountDownFinish() {
                        context.sendBroadcast(Intent("com.MIRIVO.sph.action_refresh_order"))
                    }
                })
                holder.countDownView?.visible()
            } else {
                holder.countDownView?.gone()
            }

            // set content text
            if (!notification.content.isNullOrBlank()) {
                holder.notificationContentView?.text = notification.content
                holder.notificationContentView?.visible()
            } else {
                holder.notificationContentView?.gone()
            }

            // set button layout
            val btnList = notification.buttonList
            // Notification buttons are rebuilt on each bind and share the row width by equal
            // weight with a 10 dp end margin; clicks go to handleButtonAction with this row's item
            // and position.
            if (!btnList.isNullOrEmpty()) {
                holder.notificationButtonLayout?.removeAllViews()
                btnList.forEach { btnItem ->
                    val button = TextView(context)
                    button.text = btnItem.title
                    button.textColor(getColor(R.color.c_ea3325))
                    button.maxLines = 1
                    button.ellipsize = TextUtils.TruncateAt.MIDDLE
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    button.gravity = Gravity.CENTER
                    button.setBackgroundResource(R.drawable.bg_stroke_ea3325_r1)
                    button.clickWithTrigger {
                        handleButtonAction(btnItem, item, position)
                    }
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    params.marginEnd = 10.dpToPxInt()
                    params.weight = 1f
                    holder.notificationButtonLayout?.addView(button, params)
                }
                holder.notificationButtonLayout?.visibility = View.VISIBLE
            } else {
                holder.notificationButtonLayout?.removeAllViews()
                holder.notificationButtonLayout?.visibility = View.GONE
            }

        } else {
            holder.notificationLayout?.visibility = View.GONE
        }
    }

    /**
     * Dispatches notification and alert buttons by code. Code 1 sends changePrice type "1" and
     * reloads the page only when bizType is not "5". Code 2 sends type "2" and forwards action 22
     * to actionListener. Code 3 sends type "2" and then opens the one-key discount flow. Other
     * codes do nothing.
     */
    private fun handleButtonAction(btnBean: MyReleaseBean.ButtonListBean, itemBean: MyReleaseBean, position: Int) {
        val goodsInfo = itemBean.goodsInfo
        when (btnBean.code) {
            1 -> requestChangePrice("1", goodsInfo.goodsId, "5" != bizType)
            2 -> {
                requestChangePrice("2", goodsInfo.goodsId, false)
                actionListener?.onItemClick(null, goodsInfo.goodsId, position, 22)
            }
            3 -> {
                requestChangePrice("2", goodsInfo.goodsId, false)
                // The last argument is true for unmarketable items, so after a price drop the
                // whole page reloads instead of a single refreshGoods call.
                requestOneKeyDiscount(
                    goodsInfo.goodsId, PhoneUtils.toDouble(goodsInfo.toHandPrice), goodsInfo.salePrice,
                    goodsInfo.cateId, goodsInfo.subCateId, goodsInfo.bizType.toString(), position, itemBean.unmarketableType != 0
                )
            }
            else -> {
            }
        }
    }

    /**
     * Each code takes one of three paths: codes 38, 23/24, 35 and 33 set the view's click listener
     * directly and return null; code 30 only sets visibility and returns null; the rest return a
     * ButtonOperations built with the constructor that action needs. Codes not listed return null
     * and leave the button without a click action.
     */
    private fun createButtonAction(
        position: Int,
        item: MyReleaseBean,
        goodsInfo: GoodsInfoBean,
        button: ButtonBean,
        view: TextView,
        popup: SelectionPopupWindow?
    ): ButtonOperations? {
        var buttonAction: ButtonOperations? = null
        when (button.code) {
            38 -> view.setOnClickListener {
                dismissMorePopup(popup)
                GoodsRecallActivity.start(context, goodsInfo.goodsId, goodsInfo.retrieveId)
            }
            // These codes only get a listener outside select mode. Code 24 is the forced variant:
            // it shows the item's toSaleAlert dialog when one exists and still calls handleOnOff
            // right away, and a successful result removes the row locally.
            23, 24 -> {
                if (!selectMode) {
                    view.setOnClickListener {
                        dismissMorePopup(popup)
                        val isForce = button.code == 24
                        if (isForce) {
                            item.toSaleAlert?.let {
                                showToSaleAlert(it, item, position)
                            }
                        }
                        GoodsOnOffHelper.handleOnOff(goodsInfo.goodsId, context, isForce, item.depositTip, object : OnOffCallback {
                            override fun onResult(success: Boolean) {
                                if (success) {
                                    removeItem(position)
                                }
                            }
                        })
                    }
                }

            }
            // For unmarketable items a type "2" changePrice request is sent first without waiting
            // for its result, and then the debounce below runs.
            35 -> {
                view.setOnClickListener {
                    if (item.unmarketableType != 0) {
                        requestChangePrice("2", goodsInfo.goodsId, false)
                    }
                    // A click within 500 ms of the last recorded click is dropped and only closes
                    // the popup, while the time is still updated so a burst keeps being dropped.
                    // Clicks at 0, 300 and 900 ms: the first passes (null), the second is dropped
                    // (300 ≤ 500) and the third passes (600 > 500).
                    val currClickTime = System.currentTimeMillis()
                    if (null != lastClickTime) {
                        if (null == lastClickTime) {
                            lastClickTime = currClickTime
                            dismissMorePopup(popup)
                            return@setOnClickListener
                        } else if (currClickTime - lastClickTime!! <= 500) {
                            lastClickTime = currClickTime
                            dismissMorePopup(popup)
                            return@setOnClickListener
                        }
                    }
                    requestOneKeyDiscount(
                        goodsInfo.goodsId, PhoneUtils.toDouble(goodsInfo.toHandPrice), goodsInfo.salePrice,
                        goodsInfo.cateId, goodsInfo.subCateId, goodsInfo.bizType.toString(), position, item.unmarketableType != 0
                    )

                    lastClickTime = currClickTime
                    dismissMorePopup(popup)
                }
            }
            // Passes the goods state and orderId; with the adapter as listener, the result comes
            // back through onResult.
            29 -> {
                buttonAction = ButtonOperations(context, goodsInfo.goodsId, button, position, goodsInfo.state, item.orderId, popup).apply {
                    setListener(context, this@GoodsControlAdapter)
                }
            }
            25 -> {
                buttonAction = ButtonOperations(context, button, item.buyer, goodsInfo, 2, popup)
            }
            // Passes actionListener and orderId so the click is forwarded to the hosting screen
            // along with the row position.
            26 -> {
                buttonAction = ButtonOperations(button, actionListener, item.orderId, position, popup)
            }
            3, 27 -> {
                buttonAction = ButtonOperations(context, button, item.orderId, popup)
            }
            28 -> {
                buttonAction = ButtonOperations(context, button, popup)
            }
            31 -> {
                buttonAction = ButtonOperations(context, goodsInfo.goodsId, button, position, listType, consignmentFlag, bizType, item.auditType, popup)
            }
            // The share entry is visible only when shareInfo has a non-empty linkUrl; no click
            // action is attached here.
            30 -> {
                var shareInfo = goodsInfo.shareInfo
                if (shareInfo != null && !StringUtils2.isEmpty(shareInfo.linkUrl)) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
            // The click only closes the more popup.
            33 -> {
                if (!selectMode) {
                    view.setOnClickListener {
                        dismissMorePopup(popup)
                    }
                }
            }
            22 -> {
                buttonAction = ButtonOperations(context, goodsInfo.goodsId, button, actionListener, position, popup)
            }
            32 -> {
                buttonAction = ButtonOperations(context, goodsInfo.goodsId, button, actionListener, position, popup)
            }
            // The adapter is registered as listener, so success triggers refreshGoods or
            // removeItem through onResult.
            21 -> {
                buttonAction = ButtonOperations(context, goodsInfo.goodsId, button, position, popup)
                buttonAction.setListener(context, this)
            }
        }
        return buttonAction
    }

    /**
     * With one button its title goes to the right slot; with two, the first goes left and the
     * second right, and further buttons are ignored. Buttons with a null title are skipped. Only
     * the second button also dismisses the dialog after running its action.
     */
    private fun showToSaleAlert(toSaleAlert: MyReleaseBean.ToSaleAlertBean, item: MyReleaseBean, position: Int) {
        val fm = context.supportFragmentManager
        val confirmDialog = OrderConfirmDialog.newInstance()
        toSaleAlert.content?.let(confirmDialog::setDescription)
        toSaleAlert.title?.let(confirmDialog::setTitle)
        toSaleAlert.buttonList?.let {
            if (it.size >= 1) {
                val tittle1 = it[0].title
                if (null != tittle1) {
                    if (it.size == 1) {
                        confirmDialog.setRightButton(tittle1) {
                            handleButtonAction(it[0], item, position)
                        }
                    } else {
                        confirmDialog.setLeftButton(tittle1) {
                            handleButtonAction(it[0], item, position)
                        }
                    }
                }
            }
            if (it.size >= 2) {
                val tittle2 = it[1].title
                if (null != tittle2) {
                    confirmDialog.setRightButton(tittle2) {
                        handleButtonAction(it[1], item, position)
                        confirmDialog.dismiss()
                    }
                }
            }
        }
        confirmDialog.show(fm, "dialog_order_confirm")
    }

    /**
     * Does nothing when no popup is given.
     */
    private fun dismissMorePopup(popup: SelectionPopupWindow?) {
        popup?.dismiss()
    }

    /**
     * Fetches the discount options for one goods item and opens the price-drop dialog only when
     * the result list is non-empty. The bean is filled in from the row's own prices and categories
     * first. After the dialog reports a change, refresh true broadcasts a page reload and false
     * refreshes just this row with a loading dialog.
     */
    private fun requestOneKeyDiscount(goodsId: String, toHandPrice: Double, salePrice: String?, cateId: String?, subCateId: String?, bizType: String, position: Int, refresh: Boolean) {
        // 先处理一下弹窗（等待网络请求）
        ViewUtils.showLoadingCancelable(context, true)
        ApiClient.postRequest("shop/app/onekeydown/discountlist")
                .setContext(context)
                .addParam("goodsId", goodsId)
                .execute(object : JsonCallback<BaseResponse<GoodsDiscountBean>>() {
                    override fun onFailure(code: Int, json: String) {
                        super.onFailure(code, json)
                        ViewUtils.dismissLoadingFragment(context)
                    }

                    override fun onSuccess(code: Int, response: BaseResponse<GoodsDiscountBean>) {
                        ViewUtils.dismissLoadingFragment(context)
                        if (response.isSuccess()) {
                            val bean = response.data
                            if (null != bean) {
                                val result = bean.result
                                if (!StringUtils2.isListEmpty(result)) {
                                    sellerDialog = OneKeyDownPriceHelper(context)
                                    bean.apply {
                                        this.goodsId = goodsId
                                        // toLong truncates toward zero, so a to-hand price of 99.9
                                        // is passed on as 99.
                                        this.toHandPrice = toHandPrice.toLong()
                                        this.cateId = cateId
                                        this.salePrice = salePrice
                                        this.subCateId = subCateId
                                        this.bizType = bizType
                                    }
                                    sellerDialog?.show(bean, object : OneKeyDownPriceHelper.OnRefreshListener {
                                        override fun onRefresh() {
                                            if (refresh) {
                                                context.sendBroadcast(Intent("com.MIRIVO.sph.action_refresh_order"))
                                            } else {
                                                refreshGoods(true, position)
                                            }
                                        }
                                    })
                                }
                            }
                        } else {
                            ToastUtils.show(response.msg)
                        }
                    }
                })
    }

    /**
     * The request is not awaited by any caller. On success it only broadcasts a page reload when
     * refresh is true, without looking at the response body; failure handling is left to the base
     * callback.
     */
    private fun requestChangePrice(type: String, goodsId: String, refresh: Boolean) {
        ApiClient.getUploadRequest("shop/app/goods/changePrice")
                .setContext(context)
                .addParam("goodsId", goodsId)
                .addParam("type", type)
                .execute(object : JsonCallback<BaseResponse<Any>>() {
                    override fun onSuccess(code: Int, response: BaseResponse<Any>) {
                        if (refresh) {
                            context.sendBroadcast(Intent("com.MIRIVO.sph.action_refresh_order"))
                        }
                    }
                })
    }

    /**
     * Indexes items directly, so it is only meaningful while the adapter shows items rather than
     * the placeholder.
     */
    override fun getItem(position: Int): MyReleaseBean {
        return items!![position]
    }

    /**
     * Ids are list positions, so they shift whenever an item is removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The placeholder mode always shows one row; otherwise the count is the item count, or 0 when
     * the list is null.
     */
    override fun getCount(): Int = if (!StringUtils2.isEmpty(errorText)) 1 else items?.size ?: 0

    /**
     * Two view types give the ListView separate recycle pools for goods rows and placeholder rows;
     * the type values 0 and 1 must stay below this count.
     */
    override fun getViewTypeCount(): Int = 2

    override fun getItemViewType(position: Int): Int = if (!StringUtils2.isEmpty(errorText)) 1 else 0

    /**
     * Flips the item's flag and its icon directly without a full redraw, then scans every item and
     * stops at the first unselected one. With three items, selecting the last unselected one
     * reports true, and deselecting any one reports false.
     */
    private fun toggleItemSelection(i: Int, holder: ViewHolder) {
        if (items!![i].isSelected) {
            holder.checkImage!!.setImageResource(R.drawable.icon_unselect)
            items!![i].isSelected = false
        } else {
            holder.checkImage!!.setImageResource(R.drawable.icon_select)
            items!![i].isSelected = true
        }
        var allSelected = true

        for (bean in items!!) {
            if (!bean.isSelected) {
                allSelected = false
                break
            }
        }
        selectionListener?.onToggle(allSelected)
    }

    /**
     * For action type 801, success removes the item at that position and redraws, and failure
     * shows the message. For any other type, success removes the row on action 23 and otherwise
     * reloads that one item without a loading dialog. Failure shows the message, and for action 23
     * with status 900, 901 or 902 it also builds an AuditResultDialog for that status with the
     * adapter handling its buttons.
     */
    override fun onResult(success: Boolean, statusCode: Int, message: String?, actionType: Int, position: Int) {
        if (actionType == 801) {
            if (success) {
                if (!items.isNullOrEmpty()) {
                    if (position < items?.size ?: 0) {
                        items?.removeAt(position)
                    }
                }
                if (StringUtils2.isListEmpty(items)) {
                    removeItem(position)
                    notifyDataSetChanged()
                } else {
                    notifyDataSetChanged()
                }
            } else {
                ToastUtils.show(message)
            }
        } else {
            if (success) {
                if (actionType == 23) {
                    removeItem(position)
                } else {
                    refreshGoods(false, position)
                }
            } else {
                ToastUtils.show(message)
                if (actionType == 23 && (statusCode == 900 || statusCode == 901 || statusCode == 902)) {
                    dialog = AuditResultDialog(context, R.style.Theme_LoginWarmDialog, statusCode)
                    dialog!!.setButtonListener(this)
                    dialog!!.setupViews()
                }
            }
        }
    }

    /**
     * Handles the two AuditResultDialog buttons: the close button dismisses it, and the bottom
     * button opens ConsignReleaseSubmitActivity and then dismisses it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_two_btn_item_closeBtn -> dialog?.dismiss()
            R.id.dialog_two_btn_item_bottom_btn -> {
                context.startActivity(Intent(context, ConsignReleaseSubmitActivity::class.java))
                dialog?.dismiss()
            }
        }
    }
}
