/*
 * Lists sold orders from "/shop/appOrder/c2c/orderList" in a pull-to-refresh list, using action
 * 291 to reload from page 1 and action 292 to append the next page. Each request reports back
 * through ResultCallback: onResult parses the reply into releaseInfo or keeps the error message,
 * and onLoadingChanged then applies that state to the adapter, paging mode and footer before
 * clearing it. When the tags argument is "24", a bottom bar lets the user select deliverable
 * orders and send them to SendGoodsActivity. In that mode, "select all" switches to an inverted
 * selection that is described by the orders left unselected. The list also reloads when an
 * order-refresh broadcast arrives or a delivery screen returns OK. When tags contain "6",
 * ButtonEvent messages show a notice dialog and swap a button in the adapter.
 */
package com.MIRIVO.sph.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveEventBus;
import androidx.lifecycle.Observer;

import com.MIRIVO.sph.adapter.GoodsSaledControlAdapter;
import com.MIRIVO.sph.bean.MyReleaseBean;
import com.MIRIVO.sph.bean.MyReleaseInfoBean;
import com.MIRIVO.sph.callback.ItemClickListener;
import com.MIRIVO.sph.recall.button.ButtonConfig;
import com.MIRIVO.sph.sendgoods.SendGoodsActivity;
import com.elravia.base.ext.ContextExtKt;
import com.garrolia.basekit.base.BaseFragment;
import com.elravia.base.ui.view.TextViewKt;
import com.elravia.base.ui.view.ViewExtKt;
import com.elravia.base.ui.widget.state.StateLayout;
import com.elravia.sp.R;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.widget.MessageDialog;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshBase;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class SaledGoodsFragment extends BaseFragment implements
        PullToRefreshBase.OnRefreshListener2<ListView>,
        ResultCallback,
        ItemClickListener,
        Observer<ButtonConfig> {
    private ArrayList<MyReleaseBean> releaseList;
    private PullToRefreshListView refreshListView;
    private StateLayout stateLayout;
    private RelativeLayout bottomLayout;
    private ImageView allCheckIv;
    private TextView deliveryBtn;
    private TextView noMoreView;

    /**
     * Page number for the next request; reset to 1 by a reload and increased only after a page
     * that is not the last.
     */
    private int pageIndex = 1;
    /**
     * Page number saved before a reload, restored if that reload fails.
     */
    private int pageBeforeRefresh = 1;
    private int bizType;
    private String tags;

    private ApiClient requestHelper;
    private MyReleaseInfoBean releaseInfo;
    private String errorMsg;
    private boolean requestSuccess;
    private GoodsSaledControlAdapter adapter;
    /**
     * Count shown as "n/total已选定"; the delivery button refuses to proceed while it is zero or
     * less.
     */
    private int selectedCount;
    /**
     * True means inverted selection: every deliverable order counts as chosen except the ones the
     * user unticks, including rows not loaded yet.
     */
    private boolean allSelected = false;
    private boolean isFilterMode = false;
    private RelativeLayout waitSendFilterLayout;
    /**
     * Taken from the server's curFilterId after each successful reload in filter mode, and sent
     * back as filterType on the next request.
     */
    private String filterId;
    private LinearLayout filterParamsLayout;
    private AppCompatTextView selectCountTv;
    private LinearLayout lastSaleLayout;
    private AppCompatImageView lastSaleIndicator;
    private TextView lastSaleTv;
    /**
     * "1" or "0", toggled by the last-sale header; it is first set in bindListeners, so outside
     * filter mode it stays null and an empty latestSell is sent.
     */
    private String sortOrder;

    private OrderRefreshReceiver refreshReceiver;
    private MessageDialog appealDialog;

    /**
     * Creates the footer lazily and skips creation if the activity is gone; setNoMoreVisible tries
     * again on its next call.
     */
    private void addNoMoreFooter() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        noMoreView = new TextView(getActivity());
        TextViewKt.textSizeSp(noMoreView, 14);
        TextViewKt.textColor(noMoreView, ContextExtKt.getResColor(R.color.color_999999));
        TextViewKt.text(noMoreView, ContextExtKt.getStringById(R.string.no_more_data));
        TextViewKt.gravityCenter(noMoreView);
        ViewExtKt.padTop(noMoreView, 10);
        ViewExtKt.padBottom(noMoreView, 10);
        noMoreView.setVisibility(View.GONE);
        refreshListView.getRefreshableView().addFooterView(noMoreView);
    }

    /**
     * 获取已选择的订单
     */
    private String getSelectedOrderIds() {
        // Joins the order ids of rows that are both selected and deliverable (canDelivery == 1),
        // separated by commas, then drops the trailing comma; for example, selected orders A and B
        // give "A,B", and no match gives "".
        if (releaseList != null && releaseList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < releaseList.size(); i++) {
                if (releaseList.get(i).isSelected() && releaseList.get(i).canDelivery == 1) {
                    builder.append(releaseList.get(i).getOrderId() + ",");
                }
            }
            if (builder.length() > 0) {
                return builder.substring(0, builder.length() - 1);
            }
        }
        return "";
    }

    /**
     * 获取已选择发货的商品id
     */
    private String getSelectedGoodsIds() {
        // Same filter as getSelectedOrderIds but collects goods ids, and skips selected rows that
        // have no goods info.
        StringBuilder builder = new StringBuilder();
        if (releaseList != null && releaseList.size() > 0) {
            for (int i = 0; i < releaseList.size(); i++) {
                if (releaseList.get(i).isSelected() && releaseList.get(i).canDelivery == 1) {
                    if (releaseList.get(i).getGoodsInfo() != null) {
                        builder.append(releaseList.get(i).getGoodsInfo().getGoodsId() + ",");
                    }
                }
            }
            if (builder.length() > 0) {
                return builder.substring(0, builder.length() - 1);
            }
        }
        return "";
    }

    /**
     * 获取未选择发货的订单id
     */
    private String getUnselectedOrderIds() {
        // Used in inverted mode: collects the deliverable rows the user has unticked, so the
        // server can exclude them from "all".
        if (releaseList != null && releaseList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < releaseList.size(); i++) {
                if (!releaseList.get(i).isSelected() && releaseList.get(i).canDelivery == 1) {
                    builder.append(releaseList.get(i).getOrderId() + ",");
                }
            }
            if (builder.length() > 0) {
                return builder.substring(0, builder.length() - 1);
            }
        }
        return "";
    }

    /**
     * 修改全选
     */
    private void setAllSelected(Boolean allSelected) {
        // The count comes from the server's totalCanSelectCount, not the loaded list size, because
        // select-all also covers pages not yet loaded; with "37" the label reads "37/37已选定" or
        // "0/37已选定".
        if (StringUtils2.isListEmpty(releaseList)) return;

        if (!TextUtils.isEmpty(releaseInfo.totalCanSelectCount)) {
            selectedCount = allSelected ? Integer.parseInt(releaseInfo.totalCanSelectCount) : 0;
            selectCountTv.setText(selectedCount + "/" + releaseInfo.totalCanSelectCount + "已选定");
        }
        if (releaseList != null && releaseList.size() > 0) {
            for (int i = 0; i < releaseList.size(); i++) {
                // Rows that cannot be delivered keep their selection state untouched.
                if (releaseList.get(i).canDelivery == 1) {
                    releaseList.get(i).setSelected(allSelected);
                }
            }
        }
        adapter.setData(releaseList, tags, filterId);
    }

    private void bindListeners() {
        allCheckIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allCheckIv.isSelected()) {
                    allSelected = false;
                    allCheckIv.setSelected(false);
                } else {
                    allSelected = true;
                    allCheckIv.setSelected(true);
                }
                setAllSelected(allSelected);
            }
        });
        deliveryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exactly one id list is filled: the unselected ids with isInverting "1" in
                // select-all mode, or the selected ids with "0" otherwise; the other is passed as
                // null.
                String orderIds = null;
                String selectedOrderIds = null;
                String isInverting = "";
                if (allSelected) {
                    orderIds = getUnselectedOrderIds();
                    isInverting = "1";
                } else {
                    selectedOrderIds = getSelectedOrderIds();
                    isInverting = "0";
                }

                // Checked after the id lists are built, so an empty selection only produces the
                // toast.
                if (selectedCount <= 0) {
                    ToastUtils.show("请选择待发货的订单", getActivity());
                    return;
                }

                // The callback reloads from page 1 once the delivery screen reports back, which
                // clears the current selection.
                SendGoodsActivity.startWithCallback(getActivity(), getSelectedGoodsIds(), selectedOrderIds, filterId,
                        isInverting, orderIds, 0, 26, () -> loadOrders(291));

            }
        });
        sortOrder = "1";
        lastSaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between "1" (newest first, arrow down) and "0" (oldest first, arrow up),
                // then reloads from page 1 with the new order.
                sortOrder = "1".equals(sortOrder) ? "0" : "1";
                lastSaleIndicator.setImageDrawable(ContextCompat.getDrawable(getActivity(), "1".equals(sortOrder) ? R.drawable.goods_sale_last_filter_indicator_down : R.drawable.goods_sale_last_filter_indicator_up));
                lastSaleTv.setText("1".equals(sortOrder) ? "最近售出" : "最早售出");
                stateLayout.showLoading("", true, false);
                loadOrders(291);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_goods_saled_control;
    }

    @Override
    protected void initView() {
        refreshListView = (PullToRefreshListView) findView(R.id.frag_goods_saled_control_refreshView);
        // The state layout wraps the list, so the loading and content states cover only the list
        // area.
        stateLayout = new StateLayout(requireActivity());
        stateLayout.wrap(refreshListView);
        bottomLayout = findView(R.id.bottomLayout);
        allCheckIv = findView(R.id.allCheckIv);
        deliveryBtn = findView(R.id.deliveryBtn);
        waitSendFilterLayout = (RelativeLayout) findView(R.id.wait_send_goods_filter_layout);
        filterParamsLayout = findView(R.id.filter_params_layout);
        selectCountTv = findView(R.id.select_count_tv);
        lastSaleLayout = findView(R.id.filter_last_sale_layout);
        lastSaleIndicator = findView(R.id.filter_last_sale_indicator);
        lastSaleTv = findView(R.id.filter_last_sale_tv);
    }

    @Override
    protected void initData() {
        tags = getArguments().getString("key_tags");
        bizType= getArguments().getInt("key_biztype", 5);

        // The ButtonEvent subscription is tied to this fragment's lifecycle and exists only when
        // the tags contain "6".
        if (!StringUtils2.isEmptyText(tags) && StringUtils2.contains(tags, "6")) {
            LiveEventBus.get().with("ButtonEvent", ButtonConfig.class).observe(this, this);
        }

        // Filter mode, with the bottom selection bar and its listeners, is enabled only for tags
        // "24"; in every other case the bottom bar and filter header are hidden.
        if (tags.equals("24")) {
            isFilterMode = true;
            bottomLayout.setVisibility(View.VISIBLE);
            bindListeners();
        } else {
            isFilterMode = false;
            bottomLayout.setVisibility(View.GONE);
            waitSendFilterLayout.setVisibility(View.GONE);
        }
        registerRefreshReceiver();
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshListView.setOnRefreshListener(this);
        adapter = new GoodsSaledControlAdapter(getActivity());
        refreshListView.setAdapter(adapter);
        adapter.setActionHelper(this);
        adapter.setSelectionListener(new GoodsSaledControlAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(int selectedCount, int unSelectedCount) {
                if (!TextUtils.isEmpty(releaseInfo.totalCanSelectCount)) {
                    int totalSelected = Integer.parseInt(releaseInfo.totalCanSelectCount);
                    if (allSelected) {
                        SaledGoodsFragment.this.selectedCount = totalSelected - unSelectedCount;
                        allCheckIv.setSelected(unSelectedCount == 0);
                    } else {
                        SaledGoodsFragment.this.selectedCount = selectedCount;
                        allCheckIv.setSelected(selectedCount == totalSelected);
                    }
                    selectCountTv.setText(SaledGoodsFragment.this.selectedCount + "/" + releaseInfo.totalCanSelectCount + "已选定");
                }
            }
        });
        stateLayout.showLoading("", true, false);
        loadOrders(291);
    }

    private void loadOrders(int actionId) {
        // A reload clears any selection and hides the count label until the new reply restores it;
        // the current page is saved so a failed reload can put it back.
        if (actionId == 291) {
            allSelected = false;
            allCheckIv.setSelected(false);
            selectCountTv.setVisibility(View.GONE);
            selectedCount = 0;
            pageBeforeRefresh = pageIndex;
            pageIndex = 1;
        }
        if (requestHelper == null) {
            requestHelper = new ApiClient();
        }
        // Keys and values are matched by position, so both arrays must keep the same order.
        String[] keys = {"stateId", "pageIndex", "bizType", "filterType", "latestSell"};
        requestHelper.asArray(keys);
        String[] values = {
                tags,
                String.valueOf(pageIndex),
                String.valueOf(bizType),
                TextUtils.isEmpty(filterId) ? "" : filterId,
                !TextUtils.isEmpty(sortOrder) ? sortOrder : ""};
        requestHelper.asArray(values);
        requestHelper.postForm(false, "/shop/appOrder/c2c/orderList",
                keys, values,
                this, false, false, actionId, null);
    }

    private void selectAllDeliverable() {
        // Marks newly loaded deliverable rows as selected so that inverted mode stays consistent
        // for rows that arrive after "select all".
        for (int i = 0; i < releaseInfo.getResult().size(); i++) {
            if (releaseInfo.getResult().get(i).canDelivery == 1) {
                releaseInfo.getResult().get(i).setSelected(true);
            }
        }
    }

    /**
     * Stores the result only; views are updated in onLoadingChanged, which reads requestSuccess,
     * releaseInfo and errorMsg from here.
     */
    @Override
    public void onResult(BaseParamBean result, int actionId) {
        if (result.getCode() == 0) {
            requestSuccess = true;
            releaseInfo = ApiClient.parseJson(result.getData(), MyReleaseInfoBean.class);
        } else {
            requestSuccess = false;
            errorMsg = result.getMsg();
        }
    }

    @Override
    public void onLoadingChanged(boolean loading, int actionId) {
        // Both loads first stop the refresh spinner and leave the loading state, whatever their
        // outcome.
        refreshListView.onRefreshComplete();
        stateLayout.showContent();
        if (291 == actionId) {
            // A reload replaces the list; an empty result shows the "暂无销售信息" placeholder at the
            // list's current height.
            if (requestSuccess && releaseInfo != null) {
                if (isFilterMode) {
                    if (!TextUtils.isEmpty(releaseInfo.totalCanSelectCount)) {
                        selectCountTv.setText("0/" + releaseInfo.totalCanSelectCount + "已选定");
                        selectCountTv.setVisibility(View.VISIBLE);
                    }
                    filterId = releaseInfo.curFilterId;
                }
                if (allSelected) {
                    selectAllDeliverable();
                }
                releaseList = releaseInfo.getResult();
                if (!StringUtils2.isListEmpty(releaseList)) {
                    adapter.setData(releaseList, tags, filterId);
                } else {
                    adapter.setErrorInfo("暂无销售信息", R.drawable.ic_seller_no_order, refreshListView.getHeight());
                }


                // When the returned page is the last one, only pull-down stays enabled and the
                // footer appears; otherwise pageIndex advances, so after page 1 of 3 the next
                // pull-up asks for page 2.
                if (releaseInfo.getPageIndex() >= releaseInfo.getTotalPage()) {
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
                    showNoMore();
                } else {
                    pageIndex++;
                    refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            } else {
                // The error placeholder replaces the list in filter mode, and elsewhere only when
                // nothing is shown; the page number goes back to its value before the reload.
                if (0 == adapter.getCount() && !isFilterMode) {
                    adapter.setErrorInfo(errorMsg, R.drawable.ic_network_error, refreshListView.getHeight());
                } else {
                    if (isFilterMode) {
                        adapter.setErrorInfo(errorMsg, R.drawable.ic_network_error, refreshListView.getHeight());
                    }
                }
                pageIndex = pageBeforeRefresh;
                ToastUtils.show(errorMsg, getActivity());
            }
        } else if (292 == actionId) {
            if (requestSuccess) {
                if (releaseInfo != null) {
                    if (!StringUtils2.isListEmpty(releaseInfo.getResult())) {
                        if (allSelected) {
                            selectAllDeliverable();
                        }
                        // A further page is appended to the existing list rather than replacing
                        // it.
                        releaseList.addAll(releaseInfo.getResult());
                    }

                    adapter.setData(releaseList, tags, filterId);
                    if (releaseInfo.getPageIndex() >= releaseInfo.getTotalPage()) {
                        refreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
                        showNoMore();
                    } else {

                        pageIndex++;
                        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                } else {
                    ToastUtils.show(errorMsg, getActivity());
                }
            } else {
                ToastUtils.show(errorMsg, getActivity());
            }
        }

        // Clearing these stops one reply's result or error from being applied to the next
        // callback.
        requestSuccess = false;
        errorMsg = null;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Also hides the "no more" footer, since a reload may bring more pages again.
        pageIndex = 1;
        setNoMoreVisible(false);
        loadOrders(291);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadOrders(292);
    }


    public void refreshData() {
        stateLayout.showLoading("", true, false);
        loadOrders(291);
    }

    @Override
    public void onItemClick(View view, String position, int index, int code) {
        if (code == 26) {
            String[] result = position.split(",");
            if (result.length > 1) {
                SendGoodsActivity.start(getActivity(), result[0], result[1], filterId,
                        "0", "", 0, code);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 22 needs returned data and updates one row's price at the returned index (-1 if
        // absent); request 26 only needs RESULT_OK and puts the list into its refreshing state.
        if (data != null && requestCode == 22 && resultCode == Activity.RESULT_OK) {
            String price = data.getStringExtra("price");
            int index = data.getIntExtra("position", -1);
            adapter.setSalePrice2(price, index);
        } else if (requestCode == 26 && resultCode == Activity.RESULT_OK) {
            if (refreshListView != null) refreshListView.setRefreshing(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterRefreshReceiver();
    }

    /**
     * Reacts to any action containing "com.MIRIVO.sph.action_refresh_order" by putting the list
     * into its refreshing state.
     */
    class OrderRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null)
                return;
            if (StringUtils2.contains(intent.getAction(), "com.MIRIVO.sph.action_refresh_order")) {
                refreshListView.setRefreshing(true);
            }
        }

    }

    private void registerRefreshReceiver() {
        // Registers once per fragment instance against the hosting activity; onDestroy unregisters
        // it through that same activity.
        if (refreshReceiver == null) {
            refreshReceiver = new OrderRefreshReceiver();
            IntentFilter intentFilter = new IntentFilter("com.MIRIVO.sph.action_refresh_order");
            getActivity().registerReceiver(refreshReceiver, intentFilter);
        }
    }


    private void unregisterRefreshReceiver() {
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * 展示对诉提示
     */
    @Override
    public void onChanged(ButtonConfig buttonConfig) {
        // The dialog is built once and reused for later events; each event shows it again and
        // forwards the button, index and mode to the adapter if one exists.
        if (StringUtils2.isNull(buttonConfig))
            return;
        if (appealDialog == null) {
            appealDialog = new MessageDialog(getSafeActivity(), v -> {
                if (appealDialog != null)
                    appealDialog.dismiss();
            }, null);
            appealDialog.setMessage(R.string.appeal_warm);
            appealDialog.setButtonCount(1);
            appealDialog.setConfirmText("确定");
        }
        appealDialog.show();
        if (adapter != null)
            adapter.replaceButton(buttonConfig.getButton(), buttonConfig.getIndex(), buttonConfig.getMode());

    }

    private void showNoMore() {
        setNoMoreVisible(true);
    }

    /**
     * If the footer still cannot be created, for example because the activity is finishing, the
     * call does nothing.
     */
    private void setNoMoreVisible(boolean visible) {
        if (noMoreView == null) {
            addNoMoreFooter();
        }
        if (noMoreView == null) return;
        ViewExtKt.visibleOrGone(noMoreView, visible);
    }
}
