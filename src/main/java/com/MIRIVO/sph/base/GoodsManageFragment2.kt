/*
 * Shows a paged, searchable list of the seller's goods for one state tag and business type. It
 * lets the user switch into a multi-select mode and run batch actions on the chosen goods, and it
 * reloads or patches the list when broadcasts arrive. Each request goes through ApiClient under
 * code 291, 292 or 294. onResult parses the reply into shared fields (isSuccess, errorMsg,
 * rootBean or batchResult), and onLoadingChanged then reads those fields to update the list, pull
 * mode, footer and bottom bar before clearing them. initData dereferences views that initView
 * looks up, so initView has to run first.
 */
package com.MIRIVO.sph.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.MIRIVO.sph.adapter.GoodsControlAdapter
import com.MIRIVO.sph.bean.MyReleaseBean
import com.MIRIVO.sph.bean.MyReleaseInfoBean
import com.MIRIVO.sph.business.common.router.RouterNavigator
import com.MIRIVO.sph.business.seller.bean.GoodsBatchResultBean
import com.MIRIVO.sph.business.seller.release.edit.GoodsEditActivity
import com.MIRIVO.sph.callback.ItemClickListener
import com.MIRIVO.sph.callback.ToggleListener
import com.MIRIVO.sph.ui.SendGoodAct
import com.MIRIVO.sph.util.PhoneUtils
import com.garrolia.basekit.utils.getColor
import com.elravia.base.ext.getStringById
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.isVisible
import com.elravia.base.ui.view.padBottom
import com.elravia.base.ui.view.padTop
import com.elravia.base.ui.view.text
import com.elravia.base.ui.view.textColor
import com.elravia.base.ui.view.textColorMajor
import com.elravia.base.ui.view.textSizeSp
import com.elravia.base.ui.view.visibleOrGone
import com.elravia.base.ui.views.createTextView
import com.elravia.base.ui.widget.OrderConfirmDialog
import com.elravia.base.ui.widget.state.StateLayout
import com.elravia.sp.R
import com.mitevia.xsutil.DensityUtils
import com.garrolia.basekit.bean.AdvBean
import com.garrolia.basekit.api.ApiClient
import com.garrolia.basekit.api.callback.ResultCallback
import com.garrolia.basekit.net.bean.BaseParamBean
import com.garrolia.basekit.utils.StringUtils2
import com.garrolia.basekit.utils.ToastUtils
import com.garrolia.basekit.utils.UriRouter
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshBase
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView

/**
 * This one object is passed as the listener to the list, the ApiClient requests, the adapter and
 * the views, because it implements the refresh, network-result, click, item-action, select-all
 * toggle and IME-action callbacks itself.
 */
class GoodsManageFragment2 : BaseDialog(), OnRefreshListener2<ListView>,
    ResultCallback, View.OnClickListener, ItemClickListener, ToggleListener,
    TextView.OnEditorActionListener {
    /**
     * Business type read from the "key_biztype" argument. It is sent with every list request and
     * compared as a string with values such as "5", "10" and "70" to gate buttons and broadcast
     * handling.
     */
    private var bizType: String? = null
    /**
     * Created once by registerOrderReceiver. A non-null value means it was registered with the
     * activity and is unregistered in onDestroy.
     */
    private var mActionReceiver: OrderActionReceiver? = null
    /**
     * Comes from the "key_is_need_show_share" argument. When true, a successful refresh may add
     * the earnings header.
     */
    private var needShowShare = false
    private var moneyHeaderView: View? = null
    /**
     * Keeps the earnings header from being added to the list more than once.
     */
    private var isAddedMoneyHeader = false
    private var mCheckText: TextView? = null
    private var mCheckImage: ImageView? = null
    /**
     * Sort order sent as the "sort" parameter. toggleSortOrder flips it between "1" (descending
     * icon) and "2" (ascending icon).
     */
    private var sort = "1"
    /**
     * Remembered only when the top bar button switches edit mode, so that an empty refresh in edit
     * mode can leave edit mode through that same button.
     */
    private var lastClickedRightBtn: View? = null
    /**
     * Parsed reply of the last batch request, read when request 294 finishes.
     */
    private var batchResult: GoodsBatchResultBean? = null

    /**
     * Creates the footer on first use. If there is no activity yet, addFooter creates nothing and
     * the visibility call is skipped by the null-safe call.
     */
    private fun setFooterVisible(footerVisible: Boolean) {
        if (footerView == null) {
            addFooter()
        }
        footerView?.visibleOrGone(footerVisible)
    }

    /**
     * Set to true once a refresh for business type "5" with state 31 or 38 returns items.
     */
    private var isChange: Boolean = false
    private var headerView: View? = null
    /**
     * True after a failed refresh detached headerView from the list. The next successful refresh
     * re-adds the header and clears this flag.
     */
    private var isHeaderRemoved = false
    private var listView: PullToRefreshListView? = null
    private var adapter: GoodsControlAdapter? = null
    /**
     * 1-based page number sent with list requests. It is raised before a load-more and lowered
     * again if that load fails.
     */
    private var pageIndex = 1
    /**
     * Page number saved before a pull-down refresh resets pageIndex to 1, and restored if the
     * refresh fails. Example: on page 3 a failed refresh puts pageIndex back to 3, so the next
     * pull-up asks for page 4.
     */
    private var pageBeforeRefresh = 1
    /**
     * Items shown by the adapter. Each successful refresh replaces it and each load-more appends
     * to it.
     */
    private var mList: MutableList<MyReleaseBean>? = null
    private var httpHelper: ApiClient? = null
    /**
     * Last parsed list reply. It is set by onResult and read by onLoadingChanged and by the
     * earnings header button.
     */
    private var rootBean: MyReleaseInfoBean? = null
    /**
     * Together with errorMsg, holds the outcome of the latest reply. onResult writes both, and
     * onLoadingChanged resets them to false and null so they never carry over to the next request.
     */
    private var isSuccess = false
    private var errorMsg: String? = null
    private var searchEditText: EditText? = null
    private var sales_frag_header_rightBtn: TextView? = null
    private var bottomLayout: LinearLayout? = null
    private var search_btn: Button? = null
    private var mCheckLayout: LinearLayout? = null
    private var footerView: TextView? = null
    /**
     * 1 means normal browsing; 2 means the multi-select edit mode entered from a right button.
     */
    private var editType = 1
    private var stateLayout: StateLayout? = null
    private var bottomBarLayout: LinearLayout? = null
    private var allCheckLayout: TableRow? = null
    /**
     * Mirrors the select-all icon. onToggle lets the adapter set it when its own selection
     * changes.
     */
    private var isAllCheck = false
    private var mAllCheckImage: ImageView? = null
    private var mDelBtn: TextView? = null
    private var mDownBtn: TextView? = null
    /**
     * Goods state tag from the "key_tags" argument (default 11). It is sent with requests and
     * chooses the bottom bar labels, the batch action codes and how broadcasts are handled.
     */
    private var state = 11

    /**
     * Routes every header and bottom bar button to onClick, and the search box's IME action to
     * onEditorAction.
     */
    private fun initListener() {
        sales_frag_header_rightBtn?.setOnClickListener(this)
        search_btn?.setOnClickListener(this)
        mCheckLayout?.setOnClickListener(this)
        allCheckLayout?.setOnClickListener(this)
        mDelBtn?.setOnClickListener(this)
        mDownBtn?.setOnClickListener(this)
        searchEditText?.setOnEditorActionListener(this)
    }

    /**
     * Builds a hidden "no more data" text view and attaches it as a ListView footer. It is shown
     * only once the last page has been loaded.
     */
    private fun addFooter() {
        if (activity != null) {
            val footer = createTextView().apply {
                textSizeSp(14)
                textColor(getColor(R.color.color_999999))
                text(getStringById(R.string.no_more_data))
                textColorMajor()
                padTop(10)
                padBottom(10)
                gone()
            }
            footerView = footer
            listView?.refreshableView?.addFooterView(footerView)
        }
    }

    private fun showFooter() = setFooterVisible(true)

    /**
     * Builds a full-width row, 50dp high with 20dp side padding, holding the earnings text and a
     * 65x25dp button. The text's weight of 1 takes the spare width, so the button sits at the
     * right edge.
     */
    private fun buildEarningsHeader(money: String): View {
        val linearLayout = LinearLayout(getHostActivity())
        // -1 is MATCH_PARENT for the row's width inside the ListView.
        val listViewWidth = AbsListView.LayoutParams(-1, StringUtils2.dip2px(getHostActivity(), 50f))
        linearLayout.gravity = Gravity.CENTER_VERTICAL
        linearLayout.setPadding(
            StringUtils2.dip2px(getHostActivity(), 20f), 0,
            StringUtils2.dip2px(getHostActivity(), 20f), 0
        )
        linearLayout.setBackgroundColor(StringUtils2.getColorById(R.color.white))
        val textView = TextView(getHostActivity())
        textView.text = String.format("在示例商城共赚了%s元", money)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            15f
        )
        textView.setTextColor(StringUtils2.getColorById(R.color.c_474747))
        // -2 is WRAP_CONTENT in both directions; the weight set next lets the text stretch.
        val textViewWidth = LinearLayout.LayoutParams(-2, -2)
        textViewWidth.weight = 1f
        val btm = Button(getHostActivity())
        val btmWidth = LinearLayout.LayoutParams(
            StringUtils2.dip2px(
                getHostActivity(),
                65f
            ), StringUtils2.dip2px(
                getHostActivity(),
                25f
            )
        )
        btm.text = "去炫耀"
        btm.setPadding(0, 0, 0, 0)
        btm.setBackgroundResource(R.drawable.btn_logout_selector)
        btm.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            13f
        )
        btm.setTextColor(StringUtils2.getColorById(R.color.c_474747))
        btm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Reads rootBean at click time, not build time, so it opens the advert from the
                // most recent reply.
                UriRouter.openAdv(getHostActivity(), rootBean!!.showAdv)
            }
        })
        linearLayout.addView(textView, textViewWidth)
        linearLayout.addView(btm, btmWidth)
        linearLayout.layoutParams = listViewWidth
        return linearLayout
    }

    /**
     * Sends the comma-joined ids with an action code as request 294. onResult parses the reply
     * into batchResult, and the 294 branch of onLoadingChanged handles it.
     */
    private fun batchOperate(actionType: String, goodsIds: String) {
        val keys = arrayOf("goodsIds", "actionType")
        httpHelper!!.prepareParams(keys)
        val vals = arrayOf(goodsIds, actionType)
        httpHelper!!.prepareParams(vals)

        httpHelper!!.request(true, "shop/app/goods/batch", keys, vals, this, false, false, 294, null)
    }

    /**
     * Hides the footer, remembers the current page so a failure can restore it, and requests page
     * 1 with the current search text and sort.
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        setFooterVisible(false)
        pageBeforeRefresh = pageIndex
        pageIndex = 1
        loadGoods(292, searchEditText!!.text.toString())
    }

    /**
     * Raises pageIndex before the request; the 291 branch lowers it again if the request fails.
     */
    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        pageIndex++
        loadNextPage(searchEditText!!.text.toString())
    }

    /**
     * Sets every item's selected flag and redraws through the adapter. An empty or null list
     * returns at once.
     */
    private fun selectAll(isSelectAll: Boolean) {
        if (StringUtils2.isListEmpty(mList)) {
            return
        }
        for (bean in mList!!) {
            bean.isSelected = isSelectAll
        }
        adapter?.updateList(mList, "3", state)
    }

    /**
     * Registers one receiver for both the order-refresh and the edit-release actions. The null
     * check stops a second call from registering another instance.
     */
    private fun registerOrderReceiver() {
        if (mActionReceiver == null) {
            mActionReceiver = OrderActionReceiver()
            val filter = IntentFilter("com.MIRIVO.sph.action_refresh_order")
            filter.addAction("com.MIRIVO.sph.action_edit_release")
            requireActivity().registerReceiver(mActionReceiver, filter)
        }
    }

    /**
     * Sends the same parameters as requestGoodsList but under code 291, so the reply is appended
     * to the list instead of replacing it.
     */
    private fun loadNextPage(keywords: String) {
        val keys =
            arrayOf("state", "pageIndex", "keyword", "bizType", "sort")
        httpHelper!!.prepareParams(keys)
        val values =
            arrayOf(state.toString(), pageIndex.toString(), keywords, bizType, sort)
        httpHelper!!.prepareParams(values)
        httpHelper!!.request(false, "shop/app/user/goodsList", keys, values, this, false, false, 291, null)
    }

    /**
     * Requests the page held in pageIndex under code 292, whose reply replaces the whole list.
     */
    private fun requestGoodsList(type: Int, keywords: String, sort: String) {
        val keys = arrayOf("state", "pageIndex", "keyword", "bizType", "sort")
        httpHelper!!.prepareParams(keys)
        val values =
            arrayOf(
                state.toString(),
                pageIndex.toString(),
                keywords,
                bizType,
                sort
            )
        httpHelper!!.prepareParams(values)
        httpHelper!!.request(false, "shop/app/user/goodsList", keys, values, this, false, false, 292, null)
    }

    // 请求码：291 加载更多，292 刷新列表，294 批量操作
    override fun onLoadingChanged(isLoading: Boolean, loadType: Int) {
        // Runs the end of each request by its code. isLoading is not read; the outcome comes from
        // the fields onResult filled in. Each branch first shows the content state. The shared
        // fields are cleared at the bottom, or just before the early return in the earnings-header
        // path.
        when (loadType) {
            292 -> {
                stateLayout?.showContent()
                listView?.onRefreshComplete()
                // A null rootBean falls through to the failure branch even when isSuccess is true.
                if (isSuccess && rootBean != null) {
                    if (isHeaderRemoved) {
                        listView!!.refreshableView.addHeaderView(headerView)
                        isHeaderRemoved = false
                    }
                    // In browse mode, pulling up stays enabled only while the reply's pageIndex is
                    // below totalPage; otherwise the footer is shown. Example: pageIndex 1 of
                    // totalPage 1 gives pull-down only plus the "no more data" footer.
                    if (editType == 1) {
                        if (rootBean!!.pageIndex < rootBean!!.totalPage) {
                            listView!!.mode = PullToRefreshBase.Mode.BOTH
                        } else {
                            listView!!.mode =
                                PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH
                            showFooter()
                        }
                    } else {
                        // In edit mode the select-all icon is reset and pulling is disabled, so
                        // the list cannot reload while items are being picked.
                        isAllCheck = false
                        mAllCheckImage!!.setImageResource(R.drawable.icon_unselect)
                        listView!!.mode = PullToRefreshBase.Mode.DISABLED
                    }
                    // Every item of this reply is stamped with the same local time.
                    rootBean?.result?.forEach { it.requestTime = System.currentTimeMillis() }
                    // The adapter's list is swapped for the reply's list, so earlier loaded pages
                    // are dropped.
                    mList = rootBean!!.result
                    if (StringUtils2.isListEmpty(mList)) {
                        // An empty result in edit mode leaves edit mode by re-running the click of
                        // the top bar button if one was used, otherwise the header button.
                        if (editType == 2) {
                            lastClickedRightBtn?.let { onClick(it) } ?: onClick(sales_frag_header_rightBtn!!)
                        }
                        bottomLayout!!.visibility = View.GONE
                        // The empty placeholder's height is the list height minus 65dp.
                        adapter!!.updateOrderFilter(
                            "暂无商品信息",
                            R.drawable.ic_seller_no_order,
                            listView!!.height - DensityUtils.dp2px(65f)
                        )
                    } else {
                        // The bottom layout and button labels depend on state. They are hidden for
                        // 11 and 12. For 31 they are shown unless bizType is "10", with the delete
                        // button hidden. For 38 they are shown unless bizType is "10". Any other
                        // state keeps the previous visibility.
                        when (state) {
                            11, 12 -> bottomLayout!!.visibility =
                                View.GONE
                            31 -> {
                                if (!StringUtils2.isEqual(
                                        bizType,
                                        "5"
                                    ) || !StringUtils2.isEqual(
                                        bizType,
                                        "3"
                                    )
                                ) {
                                    if (!StringUtils2.isEqual(
                                            bizType,
                                            "10"
                                        )
                                    ) {
                                        bottomLayout!!.visibility = View.VISIBLE
                                    }
                                }
                                mDelBtn!!.visibility = View.GONE
                                mDownBtn!!.text = "下架"
                                mDelBtn!!.text = "加速售卖"
                            }
                            38 -> {
                                if (!StringUtils2.isEqual(
                                        bizType,
                                        "10"
                                    )
                                ) {
                                    bottomLayout!!.visibility = View.VISIBLE
                                }
                                mDownBtn!!.text = "上架"
                                mDelBtn!!.text = "删除"
                            }
                        }

                        if ("5" == bizType) {
                            if (state == 31 || state == 38) {
                                if (!isChange) {
                                    isChange = true
                                }
                            }
                        }
                        adapter!!.updateList(mList, state.toString(), state)
                    }
                    //显示赚多少钱
                    if (needShowShare) {
                        if (rootBean!!.showAdv != null) {
                            val showAdv: AdvBean = rootBean!!.showAdv
                            if (!StringUtils2.isEmpty(showAdv.linkUrl)
                                && PhoneUtils.toDouble(rootBean!!.totalMoney) > 0
                            ) {
                                if (!isAddedMoneyHeader) {
                                    moneyHeaderView =
                                        buildEarningsHeader(rootBean!!.totalMoney)
                                    listView!!.refreshableView.addHeaderView(
                                        moneyHeaderView
                                    )
                                    isAddedMoneyHeader = true
                                }
                                // This return skips the shared reset at the end of the method, so
                                // the fields are cleared here.
                                isSuccess = false
                                errorMsg = null
                                return
                            }
                        }
                        // Without a qualifying advert only the flag is cleared; no header view is
                        // removed here.
                        if (isAddedMoneyHeader) {
                            isAddedMoneyHeader = false
                        }
                    } else {
                        if (isAddedMoneyHeader) {
                            isAddedMoneyHeader = false
                        }
                    }
                } else {
                    // On failure, edit mode is left through the header button, and the header is
                    // detached until the next success. pageIndex goes back to the page saved
                    // before the refresh.
                    if (editType == 2) {
                        onClick(sales_frag_header_rightBtn!!)
                    }
                    bottomLayout!!.visibility = View.GONE
                    listView!!.refreshableView.removeHeaderView(headerView)
                    isHeaderRemoved = true
                    pageIndex = pageBeforeRefresh
                    // The error placeholder is used only when nothing is listed. A failed refresh
                    // over existing items keeps them and only shows the toast.
                    if (adapter!!.count == 0) {
                        adapter!!.updateOrderFilter(
                            errorMsg,
                            R.drawable.ic_network_error,
                            listView!!.height
                        )
                    }
                    ToastUtils.show(errorMsg, activity)
                }
            }
            291 -> {
                stateLayout?.showContent()
                listView?.onRefreshComplete()
                if (isSuccess && rootBean != null) {
                    // hasNext decides both the pull mode and, at the end, whether the footer
                    // appears.
                    val hasNext = rootBean!!.pageIndex < rootBean!!.totalPage
                    if (hasNext) {
                        listView!!.mode = PullToRefreshBase.Mode.BOTH
                    } else {
                        listView!!.mode =
                            PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH
                    }
                    rootBean?.result?.forEach { it.requestTime = System.currentTimeMillis() }

                    // When either list is null, the reply's list is adopted if it is present;
                    // otherwise the reply's items are appended to the current ones.
                    if (mList == null || rootBean!!.result == null) {
                        if (rootBean!!.result != null) {
                            mList = rootBean!!.result
                        }
                    } else {
                        mList!!.addAll(rootBean!!.result)
                    }
                    adapter?.updateList(mList, state.toString(), state)
                    setFooterVisible(!hasNext)
                } else {
                    // Undoes the increment made in onPullUpToRefresh, so the same page is
                    // requested next time.
                    pageIndex--
                    ToastUtils.show(errorMsg, activity)
                }
            }
            294 -> {
                stateLayout?.showContent()
                if (isSuccess) {
                    // Only a reply with deposit 0 resets the selection UI and triggers a reload;
                    // any other value leaves the screen unchanged. Pulling is re-enabled first
                    // because the receiver ignores the refresh broadcast while the mode is
                    // DISABLED.
                    if (batchResult!!.deposit == 0) {
                        listView!!.mode = PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH
                        mAllCheckImage!!.setImageResource(R.drawable.icon_unselect)
                        isAllCheck = false
                        listView!!.setRefreshing(false)
                        // This broadcast also reaches this screen's own OrderActionReceiver, which
                        // starts a refresh.
                        getHostActivity().sendBroadcast(Intent("com.MIRIVO.sph.action_refresh_order"))
                    }
                } else {
                    ToastUtils.show(errorMsg, activity)
                }
            }
        }
        isSuccess = false
        errorMsg = null
    }

    /**
     * The state parameter is the adapter's action code, not the field of the same name. It is also
     * used as the request code, so onActivityResult can tell the replies apart.
     */
    override fun onItemClick(v: View?, text: String, position: Int, state: Int) {
        when (state) {
            // Code 26 opens SendGoodAct for the item unless bizType is "10".
            26 -> if (!StringUtils2.isEqual(bizType, "10")) {
                startActivityForResult(
                    Intent(activity, SendGoodAct::class.java).putExtra(
                        "key_order_id",
                        text
                    ).putExtra("position", position).putExtra("orderType", 2),
                    state
                )
            }
            22 -> {
                // For bizType "5", editing opens a routed page with request code 42; otherwise it
                // opens GoodsEditActivity with code 22.
                if (StringUtils2.isEqual(bizType, 5.toString())) {
                    val intent = HashMap<String, String>()
                    intent["goodsId"] = text
                    intent["fromType"] = "1"

                    RouterNavigator.openRnPageForResult(activity as Activity, "publishFirstPage", intent, 42)
                } else {
                    val intent = Intent(activity, GoodsEditActivity::class.java)

                    intent.putExtra("goodsId", text)
                    intent.putExtra("position", position)
                    intent.putExtra("key_biz_type", 10)

                    startActivityForResult(intent, state)
                }
            }
        }
    }

    /**
     * Changes only the flag and the icon; the items' selected flags are left as they are.
     */
    override fun onToggle(isCheck: Boolean) {
        isAllCheck = isCheck
        if (isCheck) {
            mAllCheckImage!!.setImageResource(R.drawable.icon_select)
        } else {
            mAllCheckImage!!.setImageResource(R.drawable.icon_unselect)
        }
    }

    /**
     * -1 is Activity.RESULT_OK, and a result without data is ignored whatever its code. Code 42
     * reloads the list. Codes 22 and 26 redraw only the item at the returned position, and a
     * missing position (-1) does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (requestCode) {
                42 -> if (resultCode == -1) {
                    pageBeforeRefresh = pageIndex
                    // pageIndex is not reset here, so the reload asks for the current page while
                    // pageBeforeRefresh holds it as the fallback.
                    loadGoods(292, searchEditText!!.text.toString())
                }
                22 -> if (resultCode == -1) {
                    data.getStringExtra("price")
                    val position = data.getIntExtra("position", -1)
                    if (position >= 0) {
                        adapter!!.refreshGoods(true, position)
                    }
                }
                26 -> if (resultCode == -1) {
                    val position = data.getIntExtra("position", -1)
                    if (position >= 0) {
                        adapter!!.refreshGoods(true, position)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both right buttons switch the same edit mode. The header button is also clicked from
            // code when a refresh ends in edit mode.
            R.id.sales_frag_header_rightBtn, R.id.top_bar_rightTextBtn -> {
                if (v.id == R.id.top_bar_rightTextBtn) {
                    lastClickedRightBtn = v
                }
                // Nothing happens while there is no adapter or the adapter shows error text, so
                // edit mode can neither start nor end over the error placeholder.
                if (adapter == null || !StringUtils2.isEmpty(adapter!!.errorText)) {
                    return
                }
                // Entering edit mode clears all selections, locks the search box and pulling, and
                // labels the button "完成". For the header button the sort switch is also disabled.
                if (editType == 1) {
                    isAllCheck = false
                    selectAll(false)
                    mAllCheckImage!!.setImageResource(R.drawable.icon_unselect)
                    search_btn!!.isEnabled = false
                    adapter!!.setSelectMode(true)
                    if (v === sales_frag_header_rightBtn) {
                        mCheckLayout!!.isEnabled = false
                    }
                    searchEditText!!.isEnabled = false
                    listView!!.mode = PullToRefreshBase.Mode.DISABLED

                    if (v.id == R.id.top_bar_rightTextBtn) {
                        (v as Button).text = "完成"
                    } else {
                        (v as TextView).text = "完成"
                    }
                    editType = 2
                    // The bottom bar with select-all and the action buttons appears only for
                    // states 31 and 38.
                    if (state == 31
                        || state == 38
                    ) {
                        bottomBarLayout!!.visibility = View.VISIBLE
                    }
                } else if (editType == 2) {
                    // Leaving edit mode clears each item's flag directly, then re-enables search,
                    // sort and pulling in both directions.
                    if (!StringUtils2.isListEmpty(mList)) {
                        for (bean in mList!!) {
                            bean.isSelected = false
                        }
                    }
                    search_btn!!.isEnabled = true
                    adapter!!.setSelectMode(false)
                    mCheckLayout!!.isEnabled = true
                    searchEditText!!.isEnabled = true
                    listView!!.mode = PullToRefreshBase.Mode.BOTH

                    // The header button goes back to "编辑" and any other button to "批量下架".
                    val btnText = if (v !== sales_frag_header_rightBtn) "批量下架" else "编辑"
                    if (v.id == R.id.top_bar_rightTextBtn) {
                        (v as Button).text = btnText
                    } else {
                        (v as TextView).text = btnText
                    }

                    editType = 1
                    bottomBarLayout!!.visibility = View.GONE
                }
            }
            // Hides the keyboard and starts the list's refresh; the pull-down handler reads the
            // keyword from the search box.
            R.id.sales_frag_header_searchBtn -> {
                StringUtils2.hideKeyboard(activity)
                listView!!.setRefreshing()
            }
            R.id.sales_frag_header_checkLayout -> {
                toggleSortOrder(v)
            }
            R.id.frag_goods_control_delBtn -> {
                if (StringUtils2.isListEmpty(mList)) {
                    return
                }
                // Collects the selected goods ids comma-joined; for example, selected ids 7 and 9
                // give "7,9".
                val sb = StringBuffer()
                for (bean in mList!!) {
                    if (bean.isSelected) {
                        val prefix = if (sb.length > 0) "," else ""
                        sb.append(prefix).append(bean.goodsInfo.goodsId)
                    }
                }

                var dialogMessage: String? = null
                var actionType: String? = null
                // State 38 sends action "1" and state 31 sends action "4", each with its own
                // empty-selection toast. In any other state both values stay null and the click
                // does nothing.
                when (state) {
                    38 -> {
                        if (sb.isEmpty()) {
                            ToastUtils.show("请选择需要编辑的商品", activity)
                            return
                        }
                        dialogMessage = "确定删除选中的商品？"
                        actionType = "1"
                    }
                    31 -> {
                        if (sb.isEmpty()) {
                            ToastUtils.show("请选择需要加速售卖的商品", activity)
                            return
                        }
                        dialogMessage = "确定加速售卖选中的商品？"
                        actionType = "4"
                    }
                }
                if (dialogMessage.isNullOrEmpty() || actionType.isNullOrEmpty()) {
                    return
                }
                val dialog = OrderConfirmDialog.newInstance()
                dialog.setLeftText("取消")
                // The lambda captures sb and actionType, so the ids sent are the ones selected
                // when the dialog opened.
                dialog.setRightButton("确定") {
                    batchOperate(
                        actionType!!,
                        sb.toString()
                    )
                }
                dialog.setTitle(dialogMessage)
                dialog.show(childFragmentManager, "dialog_order_confirm")
            }
            // Flips the select-all flag and icon, then applies the new value to every item.
            R.id.frag_goods_control_allCheckLayout -> {
                // 全选
                isAllCheck = !isAllCheck
                if (isAllCheck) {
                    mAllCheckImage!!.setImageResource(R.drawable.icon_select)
                } else {
                    mAllCheckImage!!.setImageResource(R.drawable.icon_unselect)
                }
                selectAll(isAllCheck)
            }
            R.id.frag_goods_control_downBtn -> {
                val checkGoods = StringBuffer()
                if (StringUtils2.isListEmpty(mList)) {
                    return
                }
                for (bean in mList!!) {
                    if (bean.isSelected) {
                        val prefix = if (checkGoods.isNotEmpty()) "," else ""
                        checkGoods.append(prefix).append(bean.goodsInfo.goodsId)
                    }
                }
                // The toast text depends on whether the bottom layout is visible; if bottomLayout
                // is null, the message passed is null.
                if (checkGoods.isEmpty()) {
                    ToastUtils.show(
                        bottomLayout?.let { if (it.isVisible()) "请选择需要编辑的商品" else "请选择需要下架的商品" },
                        activity
                    )
                    return
                }

                confirmBatchAction(checkGoods)
            }
        }
    }

    /**
     * Flips sort between "1" and "2" with the matching icon and label, then starts a refresh so
     * the list reloads in the new order.
     */
    private fun toggleSortOrder(v: View?) {
        if (TextUtils.equals("1", sort)) {
            sort = "2"
            mCheckImage?.setImageResource(R.drawable.icon_sort_up)
            mCheckText?.text = "时间升序"
        } else {
            sort = "1"
            mCheckImage?.setImageResource(R.drawable.icon_sort_down)
            mCheckText?.text = "时间降序"
        }
        listView?.setRefreshing(true)
    }

    /**
     * Shows the confirmation only while the fragment is added and its activity is not finishing.
     * The title depends on whether state is 31, while the action code is "2" for state 38 and "3"
     * for any other state.
     */
    private fun confirmBatchAction(goodsIds: StringBuffer) {
        val activity = activity
        if (activity == null || activity.isFinishing || !isAdded) {
            return
        }
        val fragmentManager = childFragmentManager
        val dialog = OrderConfirmDialog.newInstance()
        dialog.setLeftText("取消")
        val dialogTitle = if (state == 31) "确定下架选中的商品？" else "确定上架选中的商品？"
        dialog.setTitle(dialogTitle)
        dialog.setRightButton("确定") { batchOperate(if (state == 38) "2" else "3", goodsIds.toString()) }
        dialog.show(fragmentManager, "dialog_order_confirm")
    }

    /**
     * Disables the sort switch until onResult re-enables it, so sort cannot change mid-load. Only
     * type 292 sends a request.
     */
    private fun loadGoods(type: Int, keywords: String) {
        mCheckLayout?.isEnabled = false
        when (type) {
            292 -> requestGoodsList(type, keywords, sort)
        }
    }

    /**
     * Unregisters only if registerOrderReceiver created the receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mActionReceiver != null) {
            requireActivity().unregisterReceiver(mActionReceiver)
        }
    }

    /**
     * Code 0 means success. The data is parsed into batchResult for 294 and into rootBean for
     * every other code. On failure rootBean keeps its previous value, which is why
     * onLoadingChanged checks isSuccess as well. The sort switch is re-enabled for any reply.
     */
    override fun onResult(baseBean: BaseParamBean, order: Int) {
        mCheckLayout?.isEnabled = true
        if (baseBean.code == 0) {
            isSuccess = true
            when (order) {
                294 -> {
                    batchResult = ApiClient.parseJson(baseBean.data,
                        GoodsBatchResultBean::class.java)
                }
                else -> {
                    rootBean = ApiClient.parseJson(baseBean.data, MyReleaseInfoBean::class.java)
                }
            }
        } else {
            isSuccess = false
            errorMsg = baseBean.msg
        }
    }

    /**
     * The IME search action hides the keyboard, starts a refresh and consumes the event; any other
     * action returns false so it is handled elsewhere.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            StringUtils2.hideKeyboard(activity)
            listView?.setRefreshing(true)
            return true
        }
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_goods_control
    }

    /**
     * Inflates the list header without a parent and looks up the search, sort and right-button
     * views in it; the list and bottom bar views come from the screen layout. It also creates the
     * ApiClient and registers the receiver. Each cast throws if its view is missing.
     */
    override fun initView() {
        val mInflater = LayoutInflater.from(activity)

        headerView =
            mInflater.inflate(R.layout.view_goods_manager_headerview, null)
        if (httpHelper == null) {
            httpHelper = ApiClient()
        }
        registerOrderReceiver()
        searchEditText = headerView?.findViewById<View>(R.id.sales_frag_header_et) as EditText
        sales_frag_header_rightBtn = headerView?.findViewById<View>(R.id.sales_frag_header_rightBtn) as TextView
        bottomLayout =
            headerView?.findViewById<View>(R.id.ll_sales_frag_header_rightBtn) as LinearLayout
        search_btn = headerView?.findViewById<View>(R.id.sales_frag_header_searchBtn) as Button
        mCheckLayout = headerView?.findViewById<View>(R.id.sales_frag_header_checkLayout) as LinearLayout
        mCheckImage = headerView?.findViewById<View>(R.id.sales_frag_header_checkIv) as ImageView
        mCheckText = headerView?.findViewById<View>(R.id.sales_frag_header_checkTv) as TextView
        listView = findViewById(R.id.frag_goods_control_lv) as PullToRefreshListView
        //底部
        bottomBarLayout = findViewById(R.id.frag_goods_control_bottomLayout) as LinearLayout
        mAllCheckImage = findViewById(R.id.frag_goods_control_allCheckIv) as ImageView
        allCheckLayout = findViewById(R.id.frag_goods_control_allCheckLayout) as TableRow
        mDelBtn = findViewById(R.id.frag_goods_control_delBtn) as TextView
        mDownBtn = findViewById(R.id.frag_goods_control_downBtn) as TextView

        // Wraps the list in a StateLayout, so initData can show a loading state and
        // onLoadingChanged can switch back to content.
        val layout = StateLayout(requireActivity())
        layout.wrap(listView!!)
        stateLayout = layout
    }

    /**
     * Reads the arguments, builds the adapter around the initially empty mList, attaches the
     * header and starts the first load under code 292. The "key_biztype" argument has to be
     * present, because bizType is passed to the adapter with !!.
     */
    override fun initData() {
        state = requireArguments().getInt("key_tags", 11)
        bizType = requireArguments().getString("key_biztype")
        needShowShare = requireArguments().getBoolean("key_is_need_show_share", false)
        initListener()
        mList = ArrayList()

        //商品管理中是否可以选中的需求
        val canMulSelect = state == 11 || state == 31 || state == 38
                || state == 39 || state == 30 || state == 40
        // Multi-select is allowed for states 11, 31, 38, 39, 30 and 40. The fifth argument is true
        // only when bizType is "70".
        adapter = GoodsControlAdapter(requireActivity() as AppCompatActivity,
            mList,
            canMulSelect, state, StringUtils2.isEqual(bizType, "70"), bizType!!
        )
        adapter?.setActionListener(this)
        adapter?.setSelectionListener(this)

        mCheckLayout?.visibility = View.VISIBLE
        search_btn?.visibility = View.GONE
        bottomLayout?.visibility = View.GONE
        listView?.setAdapter(adapter)
        listView?.setOnRefreshListener(this)
        listView?.refreshableView?.addHeaderView(headerView)
        stateLayout?.showLoading(null)
        loadGoods(292, searchEditText!!.text.toString())
    }

    /**
     * Handles two broadcast actions. The refresh action reloads the list unless pulling is
     * disabled, as it is in edit mode. The edit-release action is ignored unless its "key_biztype"
     * extra matches this screen's bizType.
     */
    inner class OrderActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action != null) {
                if (StringUtils2.isEqual(intent.action,
                        "com.MIRIVO.sph.action_refresh_order")
                ) {
                    if (listView?.mode != PullToRefreshBase.Mode.DISABLED) {
                        listView?.setRefreshing(true)
                    }
                } else if (StringUtils2.isEqual(intent.action,
                        "com.MIRIVO.sph.action_edit_release")) {
                    if (!StringUtils2.isEqual(intent.getStringExtra("key_biztype"),
                            bizType)) {
                        return
                    }
                    val tagId = intent.getIntExtra("tagId", -1)
                    // tagId 11 matters only to a state 12 screen, which redraws the item at
                    // key_position.
                    if (tagId == 11) {
                        if (state == 12) {
                            val position = intent.getIntExtra("key_position", -1)
                            if (position != -1) {
                                adapter?.refreshGoods(true, position)
                            }
                        }
                    } else if (tagId == 12) {
                        // For tagId 12, a state 12 screen removes the item at key_position, or
                        // shows the empty placeholder when it was the only item. A state 11 screen
                        // reloads the whole list instead.
                        if (state == 12) {
                            val position = intent.getIntExtra("key_position", -1)
                            if (position != -1) {
                                if (adapter != null && adapter!!.count == 1) {
                                    adapter?.updateOrderFilter("暂无商品信息",
                                        R.drawable.ic_seller_no_order,
                                        listView!!.height - DensityUtils.dp2px(65f)
                                    )
                                } else {
                                    adapter?.removeItem(position)
                                }
                            }
                        } else if (state == 11) { //刷新
                            listView?.setRefreshing(true)
                        }
                    }
                }
            }
        }
    }
}
