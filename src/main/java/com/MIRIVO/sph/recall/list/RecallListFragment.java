package com.MIRIVO.sph.recall.list;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveEventBus;

import com.MIRIVO.sph.base.BaseFragment;
import com.MIRIVO.sph.bean.ButtonBean;
import com.MIRIVO.sph.bean.OrderListBean;
import com.MIRIVO.sph.business.buy.cashierdesk.base.BaseCashierDeskActivity;
import com.MIRIVO.sph.business.seller.recall.view.widget.OrderButtonLayout;
import com.MIRIVO.sph.recall.adapter.GoodsRecallAdapter;
import com.MIRIVO.sph.widget.StatusLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elravia.base.ui.widget.recycler.PullToRefreshRecyclerView;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.BaseRequest;
import com.garrolia.basekit.net.okhttp.GetRequest;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.net.okhttp.PostRequest;
import com.garrolia.basekit.utils.RVLayoutManager;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.UriRouter;

/**
 * Lists recall orders for one order state, loading page by page. Button taps from rows arrive in
 * onButtonClick.
 */
public class RecallListFragment extends BaseFragment implements OrderButtonLayout.ButtonClickListener {
    private PullToRefreshRecyclerView refreshLayout;
    private StatusLayout statusLayout;
    /**
     * The next page to request. It advances only after a page loads with more pages remaining, and
     * is reset to 1 by reloadFirstPage.
     */
    private int pageIndex= 1;
    private int orderStateType = 0;
    /**
     * Nulled in onDestroy. Response callbacks check it because they can arrive after that.
     */
    private GoodsRecallAdapter adapter=new GoodsRecallAdapter();

    public static RecallListFragment newInstance(int orderStateType) {
        RecallListFragment fragment = new RecallListFragment();
        Bundle args = new Bundle();
        // The key "typeIndex" must match readArguments, where a missing value falls back to 0.
        args.putInt("typeIndex", orderStateType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        refreshLayout = (PullToRefreshRecyclerView) findView(R.id.ptr_rv_data);
        statusLayout = (StatusLayout) findView(R.id.fl_status);
        refreshLayout.getRecyclerView().setItemAnimator(null);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadFirstPage();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every countdown handler before the adapter is dropped.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    @Override
    protected void onFirstVisible() {
        readArguments();
        // Runs once. readArguments must come before any load, because orderStateType is sent with
        // every request.
        adapter.addItemBinder(OrderListBean.OrderBean.class, new GoodsRecallAdapter.RecallItemAdapter(this));
        refreshLayout.setAdapterAndLayoutManager(adapter, new RVLayoutManager(requireActivity()));
        observeRefresh();
    }

    @Override
    protected void onVisible() {
        statusLayout.showSmallLoading();
        loadOrderList();
    }

    // 记录需要取消的订单ID
    private String pendingOrderId;

    @Override
    public void onButtonClick(int itemIndex, Object data, ButtonBean button) {
        if (StringUtils2.isNull(data) || !(data instanceof OrderListBean.OrderBean)) {
            return;
        }
        OrderListBean.OrderBean orderBean = (OrderListBean.OrderBean) data;
        // Codes 2 pay, 5 finish the recall, 4 open the button's link and 9 cancel; any other code
        // is ignored.
        switch (button.getCode()) {
            case 2:
                payOrder(orderBean.getOrderId());
                break;
            case 5:
                finishRecall(orderBean.getOrderId());
                break;
            case 4:
                openJumpUrl(button);
                break;
            case 9:
                requestCancelOrder(orderBean.getOrderId());

                break;
        }
    }
    private void requestCancelOrder(String orderId) {
        pendingOrderId = orderId;
        cancelOrder(orderId);
    }
    private void openJumpUrl(ButtonBean buttonBean) {
        if (buttonBean != null && !TextUtils.isEmpty(buttonBean.jumpUrl)) {
            UriRouter.open(getActivity(), buttonBean.jumpUrl);
        }
    }

    /**
     * 加载数据
     */
    private void loadOrderList() {
        BaseRequest request = ApiClient.get("/shop/appOrder/recall/list");
        // The page number and state are sent as strings.
        request.addParam("pageIndex", pageIndex + "");
        ((GetRequest) request).addParam("orderState", orderStateType + "");
        ((GetRequest) request).execute(new JsonCallback<BaseResponse<OrderListBean>>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                refreshLayout.stopAllLoading();
                // Any failure, including a load-more failure, shows the empty state.
                statusLayout.showEmpty("暂无召回订单", R.drawable.ic_seller_no_order);
            }
            @Override
            public void onSuccess(int code, BaseResponse<OrderListBean> response) {
                refreshLayout.stopAllLoading();
                statusLayout.showContent();
                // Null data leaves both the list and pageIndex unchanged.
                if (!StringUtils2.isNull(response.getData())) {
                    if (pageIndex == 1) {
                        // An empty first page clears the list and allows only pull-to-refresh.
                        if (StringUtils2.isListEmpty(response.getData().getResult())) {
                            if (adapter != null) {
                                adapter.setList( null);
                            }
                            refreshLayout.setMode(PullToRefreshRecyclerView.Mode.PULL_FROM_START);
                            statusLayout.showEmpty("暂无召回订单", R.drawable.ic_seller_no_order);
                        } else {
                            if (adapter != null) {
                                adapter.setList( response.getData().getResult());
                            }
                            // Example with totalPage 3: after page 1 pageIndex becomes 2 and
                            // load-more stays on. After page 3 the check 3 < 3 fails, so load-more
                            // turns off and pageIndex stays 3.
                            if (pageIndex < response.getData().getTotalPage()) {
                                refreshLayout.setMode(PullToRefreshRecyclerView.Mode.BOTH);
                                pageIndex++;
                            } else {
                                refreshLayout.setMode(PullToRefreshRecyclerView.Mode.PULL_FROM_START);
                                refreshLayout.showNoMoreData();
                            }
                        }
                    } else {
                        if (adapter != null) {
                            // Later pages are appended, and the end-of-data check mirrors the
                            // first page's.
                            adapter.addData( response.getData().getResult());
                        }
                        if (pageIndex < response.getData().getTotalPage()) {
                            refreshLayout.setMode(PullToRefreshRecyclerView.Mode.BOTH);
                            pageIndex++;
                        } else {
                            refreshLayout.setMode(PullToRefreshRecyclerView.Mode.PULL_FROM_START);
                            refreshLayout.showNoMoreData();
                        }
                    }
                }
            }
        });
    }

    /**
     * 完成召回订单
     *
     * @param orderId 订单主键ID
     */
    private void finishRecall(String orderId) {
        if (StringUtils2.isEmpty(orderId)) {
            return;
        }
        statusLayout.showSmallLoading();
        BaseRequest postRequest = ApiClient.post("shop/appOrder/recall/finish");
        ((PostRequest) postRequest).addParam("orderId", orderId);
        ((PostRequest) postRequest).execute(new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(int code, BaseResponse response) {
                // The success view is shown whatever the result. The list reloads only when the
                // response succeeds; otherwise its message is shown.
                statusLayout.showSuccess();
                if (response.isSuccess()) {
                    notifyRefresh();
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }
        });
    }

    /**
     * 去支付
     *
     * @param orderId    召回单ID
     */
    private void payOrder(String orderId) {
        if (getActivity()!=null){
            BaseCashierDeskActivity.start(getActivity(), orderId, "pay_refer_recall");
        }
    }

    /**
     * 取消召回订单
     *
     * @param orderId 订单主键
     */
    private void cancelOrder(String orderId) {
        if (StringUtils2.isEmpty(orderId)) {
            return;
        }
        statusLayout.showSmallLoading();
        BaseRequest postRequest = ApiClient.post("/shop/appOrder/recall/cancel");
        ((PostRequest) postRequest).addParam("orderId", orderId);
        ((PostRequest) postRequest).execute(new JsonCallback<BaseResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Leaves the loading state even when the request fails.
                statusLayout.showContent();
            }

            @Override
            public void onSuccess(int code, BaseResponse response) {
                statusLayout.showContent();
                if (response.isSuccess()) {
                    notifyRefresh();
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }
        });
    }

    /**
     * 读取参数
     */
    private void readArguments() {
        if (getArguments() != null) {
            orderStateType = getArguments().getInt("typeIndex", 0);
        }
    }

    /**
     * 通知可以刷新了
     */
    private void notifyRefresh() {
        // Every RecallListFragment observes this same channel, so all of them reload page 1, not
        // just this one.
        LiveEventBus.get().with(RecallListFragment.class.getSimpleName()).post("refresh");
    }

    /**
     * 重新加载第一页
     */
    private void reloadFirstPage() {
        // Reset before loading so the response is handled as a first page and replaces the list
        // rather than appending.
        pageIndex = 1;
        loadOrderList();
    }

    private void observeRefresh() {
        LiveEventBus
                .get()
                .with(RecallListFragment.class.getSimpleName())
                .observe(this, o -> {
                    // Bound to this fragment's lifecycle, and only the string "refresh" triggers a
                    // reload.
                    if ("refresh".equals((String) o) && refreshLayout != null) {
                        reloadFirstPage();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_recall;
    }
}
