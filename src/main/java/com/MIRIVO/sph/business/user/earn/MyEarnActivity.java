/*
 * Shows a seller's income: a header with cash balance, total income and withdraw and share
 * buttons, above a paged list of transaction details. loadData starts a wallet request with code
 * 291. onResult parses each reply into dataLoaded, errorMessage, totalPage and pendingGoodsList,
 * and onLoadingChanged applies what onResult left to the views and then resets it. A successful
 * wallet load chains the detail request (code 292) for pageIndex; pull-to-refresh restarts at page
 * 1 and load-more advances one page. Withdrawal opens either the bind-account page or the withdraw
 * page, depending on whether a pay account exists.
 */
package com.MIRIVO.sph.business.user.earn;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.MIRIVO.sph.adapter.GoodsDetailBinder;
import com.MIRIVO.sph.bean.GoodsDetailBean;
import com.MIRIVO.sph.bean.MyEarnBean;
import com.MIRIVO.sph.bean.MyEarnListBean;
import com.MIRIVO.sph.ui.BindPayAccountAct;
import com.MIRIVO.sph.ui.SlidingMenuActivity;
import com.MIRIVO.sph.ui.WithDrawActivity;
import com.MIRIVO.sph.util.PhoneUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elravia.base.annotation.PageName;
import com.elravia.base.ui.widget.recycler.PullToRefreshRecyclerView;
import com.elravia.base.ui.widget.recycler.adapter.MultiTypeAdapter;
import com.elravia.base.ui.widget.recycler.layoutmanager.XsLinearLayoutManager;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.UriRouter;
import com.garrolia.basekit.utils.ViewUtils;
import com.garrolia.basekit.widget.MessageDialog;
import app.cache.store.CacheHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家收入
 */
@PageName("我的收入页")
public class MyEarnActivity extends SlidingMenuActivity implements View.OnClickListener, ResultCallback, OnRefreshLoadMoreListener {
    /**
     * Replaced by the parsed wallet on each successful 291 reply; loadData starts it as an empty
     * bean.
     */
    private MyEarnBean earnBean;
    private MultiTypeAdapter goodsAdapter = new MultiTypeAdapter();
    private Button getMoneyButton;
    private ImageButton backButton;
    private Button shareButton;
    private MessageDialog bindDialog;
    private TextView titleText, moneyedText, moneyText, detailTitleText;
    private View headView;
    private DrawSuccessReceiver drawReceiver;
    private ApiClient requestManager;
    private PullToRefreshRecyclerView listView;
    /**
     * Server message from the last failed request, shown as a toast in onLoadingChanged and then
     * cleared.
     */
    private String errorMessage;
    private String income, canUseMoney;
    /**
     * dataLoaded carries success from onResult to onLoadingChanged for one request; canWithdraw is
     * true only after a wallet load reported a cash balance above zero.
     */
    private boolean dataLoaded, canWithdraw = false;
    private List<GoodsDetailBean> goodsList = new ArrayList<>();

    /**
     * Holds the page parsed in onResult until onLoadingChanged appends it to goodsList and empties
     * it.
     */
    private List<GoodsDetailBean> pendingGoodsList = new ArrayList<>();
    //页数
    private int pageIndex = 1;
    /**
     * Page count from the last detail reply; together with pageIndex it decides whether load-more
     * stays enabled.
     */
    private int totalPage = 1;

    /**
     * Reacts to the withdraw-success broadcast by calling setRefreshing(false) on the list; other
     * actions and null intents are ignored.
     */
    class DrawSuccessReceiver extends BroadcastReceiver {//钱包提现成功广播接收器
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("com.new.sph.action_draw_succ".equals(intent.getAction())) {
                    listView.setRefreshing(false);
                }
            }
        }
    }

    /**
     * 获取钱包
     */
    private void loadWallet(boolean isShowLoading) {
        // Only the first load shows the blocking loading dialog; pull-to-refresh passes false.
        if (isShowLoading) {
            ViewUtils.showLoadingCancelable(this, true);
        }

        // Request code 291 routes the reply to the wallet branches of onResult and
        // onLoadingChanged.
        requestManager.postForm(false, "shop/app/finance/getWallet",
                null,
                null,
                this, false, false, 291, null);
    }

    private void registerDrawReceiver() {
        // The null check keeps the receiver from being registered twice; onDestroy unregisters it.
        if (null == drawReceiver) {
            drawReceiver = new DrawSuccessReceiver();
            IntentFilter filter = new IntentFilter("com.new.sph.action_draw_succ");
            registerReceiver(drawReceiver, filter);
        }
    }

    /**
     * 加载交易明细列表
     */
    private void loadDetailList() {
        try {
            // Sends the current pageIndex with revenueType 0 under request code 292; any exception
            // here is only printed.
            requestManager.postJson("shop/app/finance/detailListPage",
                    requestManager.asArray("pageIndex", "revenueType"),
                    requestManager.asArray(pageIndex + "", "0"),
                    this, false, false, 292, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterDrawReceiver() {
        if (drawReceiver != null) {
            unregisterReceiver(drawReceiver);
        }
    }

    private void startWithdraw() {
        // A pay account is needed before withdrawing. Without one, the prompt leads to the bind
        // page; with one, the user goes straight to the withdraw page. Both pages receive
        // canUseMoney.
        if (StringUtils2.isEmpty(earnBean.getPayAccount())) {//没有绑定支付宝账号
            bindDialog = new MessageDialog(this, new android.view.View.OnClickListener() {//提示立即绑定支付宝

                @Override
                public void onClick(View v) {
                    bindDialog.dismiss();
                    startActivity(new Intent(MyEarnActivity.this, BindPayAccountAct.class)
                            .putExtra("canUseMoney", canUseMoney));
                    overridePendingTransition(com.elravia.sp.R.anim.activity_start_int_anim, com.elravia.sp.R.anim.activity_start_out_anim);
                }
            }, null);
            bindDialog.setMessage("尚未绑定支付宝账号，请先绑定后再进行提现操作!");
            bindDialog.setButtonType(1);
            bindDialog.setButtonText("立即绑定");
            bindDialog.show();
        } else {//已经绑定了支付宝账号
            startActivity(new Intent(MyEarnActivity.this, WithDrawActivity.class)
                    .putExtra("account", earnBean.getPayAccount())
                    .putExtra("canUseMoney", canUseMoney));
            overridePendingTransition(com.elravia.sp.R.anim.activity_start_int_anim, com.elravia.sp.R.anim.activity_start_out_anim);
        }
    }

    @Override
    protected void initView() {
        // headView is inflated here because onNormalCreate looks up the header widgets inside it,
        // and the receiver and client must exist before loadData sends the first request.
        setContentView(com.elravia.sp.R.layout.act_my_earn);
        headView = LayoutInflater.from(MyEarnActivity.this).inflate(com.elravia.sp.R.layout.act_my_earn_headview, null);
        registerDrawReceiver();
        if (null == requestManager) {
            requestManager = new ApiClient();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting; for pages after the first, onLoadingChanged appends
        // the result instead of replacing the list.
        pageIndex++;
        loadDetailList();
    }

    @Override
    public void onLoadingChanged(boolean loadingMore, int requestCode) {
        // Both loading indicators are cleared first, whatever the outcome.
        ViewUtils.dismissLoadingFragment(this);
        listView.stopAllLoading();
        switch (requestCode) {
            case 291://获取钱包
                if (dataLoaded) {
                    canUseMoney = earnBean.getCashBalance();
                    income = earnBean.getIncome();
                    moneyText.setText(String.format("¥%s", canUseMoney));
                    moneyedText.setText(income);
                    // For example, "12.50" enables withdrawal and "0.00" does not; the withdraw
                    // button checks this flag.
                    canWithdraw = Double.parseDouble(canUseMoney) > 0;
                    if (!TextUtils.isEmpty(earnBean.getPayAccount())) {
                        CacheHolder.writeString("ali_pay_account", earnBean.getPayAccount());
                    }
                    // The share button needs an advert, income above zero and a non-empty advert
                    // link; otherwise it is hidden.
                    if (earnBean.getShowAdv() != null //广告不为空
                            && !(PhoneUtils.toDouble(earnBean.getIncome()) <= 0.0) //收入大于0
                            && !StringUtils2.isEmpty(earnBean.getShowAdv().getLinkUrl())) {
                        shareButton.setVisibility(View.VISIBLE);
                    } else {
                        shareButton.setVisibility(View.GONE);
                    }
                    // Details are requested only after a successful wallet load, so a refresh
                    // reloads both in that order.
                    loadDetailList();
                } else {
                    ToastUtils.show(errorMessage, this);
                }
                dataLoaded = false;
                break;
            case 292://获取交易明细
                if (dataLoaded) {
                    // With totalPage 3, page 2 keeps load-more enabled (BOTH), while page 3
                    // switches to pull-only and marks that there is no more data.
                    boolean hasMore = pageIndex < totalPage;
                    listView.setMode(hasMore ? PullToRefreshRecyclerView.Mode.BOTH : PullToRefreshRecyclerView.Mode.PULL_FROM_START);
                    if (pendingGoodsList.size() > 0) {
                        detailTitleText.setText("交易明细");
                        // Page 1 clears the old rows, so a refresh replaces the list instead of
                        // appending to it.
                        if (pageIndex == 1) {
                            goodsList.clear();
                        }
                        goodsList.addAll(pendingGoodsList);
                        goodsAdapter.setItems(goodsList);
                        pendingGoodsList.clear();
                        listView.setNoMoreData(!hasMore);
                    } else {
                        detailTitleText.setText("暂无交易明细");
                    }
                } else {
                    ToastUtils.show(errorMessage, this);
                }
                break;
        }
        // Reset so the next request's outcome depends only on its own onResult.
        dataLoaded = false;
        errorMessage = null;
    }

    @Override
    protected void loadData() {
        // Uses the views found in onNormalCreate, so it must run after that.
        earnBean = new MyEarnBean();
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        titleText.setText("商户收入");
        getMoneyButton.setOnClickListener(this);
        listView.setHeadLayout(headView);
        listView.setMode(PullToRefreshRecyclerView.Mode.BOTH);
        listView.setOnRefreshLoadMoreListener(this);
        goodsAdapter.register(GoodsDetailBean.class, new GoodsDetailBinder());
        listView.setAdapterAndLayoutManager(goodsAdapter, new XsLinearLayoutManager(this));

        loadWallet(true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.elravia.sp.R.id.top_bar_backBtn:
                exitPage();
                break;
            case com.elravia.sp.R.id.act_my_earn_headview_shareBtn://分享
                UriRouter.openAdvert(this, earnBean.getShowAdv());
                break;
            case com.elravia.sp.R.id.myearm_getmoney:
                // canWithdraw stays false until a wallet load reports a positive balance, so
                // earnBean holds loaded data whenever startWithdraw runs.
                if (canWithdraw) {
                    startWithdraw();
                } else {
                    ToastUtils.show("暂无可提现余额", this);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down what initView and startWithdraw created: the broadcast receiver, the API
        // client and the bind prompt.
        unregisterDrawReceiver();
        if (null != requestManager) {
            requestManager.release();
        }

        if (null != bindDialog) {
            bindDialog.dismiss();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 1 and reloads the wallet, whose success then reloads the
        // details.
        pageIndex = 1;
        loadWallet(false);
    }

    @Override
    public void onResult(BaseParamBean baseBean, int requestCode) {
        // For the wallet, code 0 parses the bean, 4032 means no permission and swaps in the
        // no-permission page, and any other code keeps the server message for the toast.
        switch (requestCode) {
            case 291://获取钱包
                if (baseBean.getCode() == 0) {
                    earnBean = ApiClient.parseJson(baseBean.getData(), MyEarnBean.class);
                    if (null != earnBean) {
                        dataLoaded = true;
                    }
                } else if (baseBean.getCode() == 4032) {//无权限
                    title = "商户收入";
                    showNoPermissionPage();
                } else {
                    dataLoaded = false;
                    errorMessage = baseBean.getMsg();
                }
                break;
            case 292://获取交易明细
                if (baseBean.getCode() == 0) {
                    MyEarnListBean bean = ApiClient.parseJson(baseBean.getData(), MyEarnListBean.class);
                    if (null != bean) {
                        dataLoaded = true;
                        // totalPage and the new rows are kept for onLoadingChanged to apply.
                        totalPage = bean.getTotalPage();
                        pendingGoodsList = bean.getResult();
                    }
                } else {
                    dataLoaded = false;
                    errorMessage = baseBean.getMsg();
                }
                break;
        }
    }

    @Override
    protected void onNormalCreate() {
        // headView must already be inflated by initView, since the header widgets are looked up in
        // it rather than in the activity layout.
        backButton = (ImageButton) findViewById(com.elravia.sp.R.id.top_bar_backBtn);
        titleText = (TextView) findViewById(com.elravia.sp.R.id.top_bar_titleTv);
        findViewById(com.elravia.sp.R.id.top_bar_rightBtn).setVisibility(View.INVISIBLE);
        listView = (PullToRefreshRecyclerView) findViewById(com.elravia.sp.R.id.act_my_earn_listView);
        moneyedText = (TextView) headView.findViewById(com.elravia.sp.R.id.myearm_moneyed);
        moneyText = (TextView) headView.findViewById(com.elravia.sp.R.id.myearm_money);
        getMoneyButton = (Button) headView.findViewById(com.elravia.sp.R.id.myearm_getmoney);
        detailTitleText = (TextView) headView.findViewById(com.elravia.sp.R.id.act_my_earm_headview_earmT);
        shareButton = (Button) headView.findViewById(com.elravia.sp.R.id.act_my_earn_headview_shareBtn);
    }
}
