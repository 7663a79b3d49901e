/*
 * Shows a paged list of messages from the message list endpoint for one message type. The page is
 * reached by the route /startApp/messageAlertList, with the type filled in by ARouter injection.
 * loadMessages does all the loading: the first load, pull-to-refresh and retry ask for page 1 and
 * replace the list, while load-more asks for the next page and appends it. Each reply stops the
 * spinners, switches the status layout between content, empty and error, and decides from
 * totalPage whether more pages can load. Tapping a message opens its link, and a long press copies
 * its text.
 */
package com.MIRIVO.sph.ui;

import android.view.View;
import android.widget.TextView;

import com.MIRIVO.sph.adapter.MessageAdapter;
import com.MIRIVO.sph.bean.SysMsgBean;
import com.MIRIVO.sph.bean.SysMsgInfoBean;
import com.MIRIVO.sph.widget.StatusLayout;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elravia.base.ui.widget.recycler.PullToRefreshRecyclerView;
import com.elravia.base.ui.widget.recycler.layoutmanager.XsLinearLayoutManager;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.BaseRequest;
import com.garrolia.basekit.net.okhttp.GetRequest;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.UriRouter;
import com.garrolia.basekit.widget.ToolBars;

import java.util.ArrayList;

/**
 * 自定义消息列表页面
 */
@Route(path = "/startApp/messageAlertList")
public class MessageFromNetListAct extends SlidingMenuActivity implements OnRefreshLoadMoreListener, OnItemClickListener, StatusLayout.OnRetryListener {

    @Autowired(name = "type")
    int messageType = 0;

    private PullToRefreshRecyclerView refreshRecyclerView;
    private StatusLayout statusLayout;
    private MessageAdapter messageAdapter = new MessageAdapter();

    /**
     * Page last requested, counted from 1. It is changed before the request is sent, not after a
     * success.
     */
    private int pageIndex = 1;

    /**
     * Passing true replaces the whole list, as on a refresh. Passing false appends, as for a next
     * page.
     */
    private void updateMessages(ArrayList<SysMsgBean> beans, boolean clearOld) {
        if (clearOld) {
            messageAdapter.setList(beans);
        } else {
            messageAdapter.addData(beans);
        }
    }

    private void loadMessages(boolean refresh) {
        // A refresh resets to page 1 and turns load-more back on. Otherwise the next number is
        // used, so after page 2 a load-more asks for page 3.
        pageIndex = refresh ? 1 : pageIndex + 1;
        if (refresh) {
            refreshRecyclerView.setNoMoreData(false);
        }
        BaseRequest request = ApiClient.get("shop/app/message/list");
        request.tag(this);
        // This cast relies on ApiClient.get returning a GetRequest.
        GetRequest getRequest = (GetRequest) request;
        getRequest.param("type", String.valueOf(messageType));
        getRequest.param("pageIndex", String.valueOf(pageIndex));
        getRequest.execute(new JsonCallback<BaseResponse<SysMsgInfoBean>>() {

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                refreshRecyclerView.stopAllLoading();
                // Passing this activity as the retry listener makes a retry reload from page 1.
                statusLayout.showError(msg, MessageFromNetListAct.this);
            }

            @Override
            public void onSuccess(int code, BaseResponse<SysMsgInfoBean> msg) {
                refreshRecyclerView.stopAllLoading();
                if (msg.isSuccess() && msg.getData() != null) {
                    // A non-empty result shows the content and merges it into the list. An empty
                    // result on a refresh shows the empty state. An empty result on a load-more
                    // leaves the list as it is.
                    if (!StringUtils2.isEmpty(msg.getData().getResult())) {
                        statusLayout.showSuccess();
                        updateMessages(msg.getData().getResult(), refresh);
                    } else if (refresh) {
                        statusLayout.showEmpty("暂无消息", R.drawable.xiaoxi_icon);
                    }
                    // More pages remain while pageIndex < totalPage. Page 2 of 3 allows pulling
                    // both ways. Page 3 of 3 allows pull-down only and shows the no-more-data
                    // footer.
                    if (pageIndex < msg.getData().getTotalPage()) {
                        refreshRecyclerView.setMode(PullToRefreshRecyclerView.Mode.BOTH);
                        refreshRecyclerView.setNoMoreData(false);
                    } else {
                        refreshRecyclerView.setMode(PullToRefreshRecyclerView.Mode.PULL_FROM_START);
                        refreshRecyclerView.showNoMoreData();
                    }
                } else {
                    // A reply that is not a success, or has no data, shows the server message with
                    // a retry option.
                    statusLayout.showError(msg.getMsg(), MessageFromNetListAct.this);
                }
            }
        });
    }


    @Override
    protected void initView() {
        initStatusBar();
        setContentView(R.layout.act_message_sub_list_main);
    }


    @Override
    public void onRetry() {
        loadMessages(true);
    }


    // 上拉加载下一页
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMessages(false);
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is cast to SysMsgBean, the only type given a binder in loadData.
        SysMsgBean bean = (SysMsgBean) adapter.getItem(position);
        if (bean != null) {
            UriRouter.open(this, bean.getLinkUrl());
        }
    }


    @Override
    protected void loadData() {
        ToolBars toolbar = (ToolBars) findViewById(R.id.toolbar);
        toolbar.setBottomLineVisible(false);
        toolbar.setTitle("消息通知");

        // The binder must be added before any data arrives, or the adapter has no view for
        // SysMsgBean items.
        messageAdapter.addItemBinder(SysMsgBean.class, new MessageAdapter.MessageItemBinder());
        refreshRecyclerView.setAdapterAndLayoutManager(messageAdapter, new XsLinearLayoutManager(this));
        refreshRecyclerView.setOnRefreshLoadMoreListener(this);
        // Starts with pull-down only, and a reply opens load-more once totalPage shows further
        // pages.
        refreshRecyclerView.setMode(PullToRefreshRecyclerView.Mode.PULL_FROM_START);

        // The full-screen loading state stays until the first reply swaps it for content, empty or
        // error.
        statusLayout.showFullLoading();
        messageAdapter.setOnItemClickListener(this);
        // A long press copies the text of the row's description view and returns true to mark the
        // long press as handled.
        messageAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            TextView textView = view.findViewById(R.id.item_message_sub2_descTv);
            StringUtils2.copyToClipboard(textView.getText());
            ToastUtils.show("消息内容已复制，同时支持点击跳转");
            return true;
        });
        loadMessages(true);
    }


    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadMessages(true);
    }


    @Override
    protected void onNormalCreate() {
        // Binds the list and status views, which loadData and every callback use.
        refreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.act_message_sub_list_main_refreshLv);
        statusLayout = (StatusLayout) findViewById(R.id.fl_status);
    }

}
