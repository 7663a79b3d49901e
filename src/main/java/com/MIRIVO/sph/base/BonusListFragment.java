/*
 * Loads a paged list of shop coupons into a pull-to-refresh list from the
 * "shop/appOrder/bonus/list" endpoint, sending the user id, a state key and the page number. A
 * pull-down resets to page 1 and calls loadData with id 256, and a pull-up requests the current
 * pageIndex with id 257. onResult only parses the response into fields (hasData, totalPage,
 * bonusList, errorMessage). onLoadingChanged then reads those fields to replace or append rows,
 * set the pull mode, show the "no more data" footer, or show the empty or error layout, and
 * finally clears them. This relies on onResult running before onLoadingChanged for the same
 * request.
 */
package com.MIRIVO.sph.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MIRIVO.sph.adapter.CouponListAdapter;
import com.MIRIVO.sph.bean.QuanBean;
import com.MIRIVO.sph.bean.ShopCouponoListInfoBean;
import com.elravia.base.ext.ContextExtKt;
import com.elravia.base.ui.view.TextViewKt;
import com.elravia.base.ui.view.ViewExtKt;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshBase;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 店铺优惠券列表
 */
public class BonusListFragment extends BaseDialog implements PullToRefreshBase.OnRefreshListener2<ListView>, ResultCallback {
    /**
     * Page to request next, starting at 1. Pull-down resets it to 1 (a failed pull-down restores
     * it), and it only advances after a successful page reports more pages.
     */
    private int pageIndex = 1;
    /**
     * Value of pageIndex just before a pull-down reset, restored when that refresh fails so a
     * later pull-up still asks for the right page.
     */
    private int pageBeforeRefresh = 1;
    public PullToRefreshListView listView;
    private RelativeLayout errorLayout;
    private ImageView errorImage;
    private TextView errorTitle;
    private TextView errorText;
    private ApiClient requester;
    private String stateKey;
    private TextView emptyView;
    private CouponListAdapter adapter;
    /**
     * Set only by a successful parse in onResult and cleared at the end of onLoadingChanged; false
     * there means the request failed.
     */
    private boolean hasData;
    private ShopCouponoListInfoBean couponInfo;
    private ArrayList<QuanBean.BonusBean> bonusList;
    private String errorMessage;
    /**
     * Page count from the last successful response; pageIndex is compared with it to decide
     * whether more pages exist.
     */
    private int totalPage = 1;

    /**
     * Creates the footer on first use, so it is added to the list only once.
     */
    private void setFooterVisible(boolean visible) {
        if (emptyView == null) {
            initFooter();
        }
        ViewExtKt.visibility(emptyView, visible);
    }

    private void initFooter() {
        emptyView = new TextView(requireActivity());
        TextViewKt.textSizeSp(emptyView, 14);
        TextViewKt.textColor(emptyView, ContextExtKt.getColorValue(R.color.color_999999));
        TextViewKt.text(emptyView, ContextExtKt.getStringById(R.string.no_more_data));
        TextViewKt.gravityCenter(emptyView);
        ViewExtKt.padTop(emptyView, 10);
        ViewExtKt.padBottom(emptyView, 10);
        emptyView.setVisibility(View.GONE);
        // The footer sits under the rows of the inner ListView and starts hidden until the last
        // page is shown.
        listView.getRefreshableView().addFooterView(emptyView);

    }

    /**
     * @param id 请求标识：256 下拉刷新，257 加载更多
     */
    public void loadData(int id) {
        if (requester == null) {
            requester = new ApiClient();
        }
        // Hides any error or empty layout before each request so that a retry shows the list
        // again.
        listView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        String[] keys = {"merchantId", "state", "pageIndex"};
        requester.asArray(keys);
        // Values pair with keys by position: the user id is sent as merchantId and the page number
        // as text.
        String[] values = {AppPrefs.INSTANCE.getUserId(), stateKey, "" + pageIndex};
        requester.asArray(values);
        requester.postForm(false, "shop/appOrder/bonus/list", keys, values, this, false, false, id, null);
    }

    @Override
    public void onLoadingChanged(boolean isLoading, int id) {
        listView.onRefreshComplete();

        if (hasData) {
            // pageIndex is the page just loaded here. For example, with totalPage 3, loading page
            // 2 gives hasMore true and pageIndex becomes 3. Loading page 3 switches to pull-down
            // only and shows the footer.
            boolean hasMore = pageIndex < totalPage;
            if (hasMore) {
                pageIndex++;
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            }

            // A non-empty page replaces the rows on refresh (256) and is appended on any other id.
            if (bonusList != null && bonusList.size() > 0) {
                if (id == 256) {
                    adapter.replaceBonuses(bonusList);
                } else {
                    adapter.appendBonuses(bonusList);
                }
                setFooterVisible(!hasMore);
            } else if (id == 256 || adapter.getCount() <= 0) {
                if (id == 256) {
                    // replaceBonuses keeps the old list for an empty one, so a fresh adapter
                    // drops the coupons the refresh no longer returns.
                    adapter = new CouponListAdapter(getSafeActivity(), bonusList);
                    listView.setAdapter(adapter);
                }
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.VISIBLE);
                errorTitle.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.INVISIBLE);
                listView.setVisibility(View.GONE);
                errorImage.setImageResource(R.drawable.bg_coupon_empty);
                errorTitle.setText("暂无店铺优惠券");

            }
        } else {
            // On failure the error layout appears only when no rows are shown, with the stored
            // message as its title; otherwise existing rows stay visible and only the toast
            // appears.
            if (adapter.getCount() <= 0) {
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.VISIBLE);
                errorTitle.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.INVISIBLE);
                listView.setVisibility(View.GONE);
                errorImage.setImageResource(R.drawable.ic_network_error);
                errorTitle.setText(errorMessage);
            }
            // A failed refresh rolls pageIndex back so that paging continues from where it was.
            if (id == 256) {
                pageIndex = pageBeforeRefresh;
            }
            ToastUtils.show(errorMessage, getActivity());
        }
        // Clears the per-response state so that the next callback cannot reuse this response's
        // result.
        errorMessage = null;
        hasData = false;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageIndex already points to the next page because onLoadingChanged advanced it after the
        // last successful page.
        loadData(257);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // For example, after pages 1 and 2 have loaded, pageIndex is 3. It is saved here and
        // restored if this refresh fails.
        pageBeforeRefresh = pageIndex;
        pageIndex = 1;
        loadData(256);
    }

    @Override
    protected void initView() {
        // Fills the view fields that initData, loadData and onLoadingChanged dereference.
        listView = (PullToRefreshListView) findView(R.id.shop_active_frag_listview);
        errorLayout = (RelativeLayout) findView(R.id.net_err);
        errorImage = (ImageView) findView(R.id.net_err_imageView);
        errorTitle = (TextView) findView(R.id.net_err_toptext);
        errorText = (TextView) findView(R.id.net_err_textview);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_active_frag;
    }

    @Override
    public void onResult(BaseParamBean data, int id) {
        // A non-zero code is a failure: only the message is kept and hasData stays false.
        if (data.getCode() != 0) {
            errorMessage = data.getMsg();
            return;
        }
        couponInfo = ApiClient.parseJson(data.getData(), ShopCouponoListInfoBean.class);
        if (couponInfo != null) {
            hasData = true;
            totalPage = couponInfo.getTotalPage();
            // A new list is built for each response, so lists given to the adapter earlier are not
            // changed here.
            bonusList = new ArrayList<>();
            if (!StringUtils2.isListEmpty(couponInfo.getResult())) {
                bonusList.addAll(couponInfo.getResult());
            }
        } else {
            // Data that parses to null is treated like a failure and uses the server message.
            errorMessage = data.getMsg();
        }

    }

    @Override
    public void initData() {
        // A missing or empty state argument falls back to "0"; getArguments() must not return null
        // here.
        stateKey = getArguments().getString("key_state");
        if (StringUtils2.isEmpty(stateKey)) {
            stateKey = "0";
        }
        listView.setOnRefreshListener(this);
        adapter = new CouponListAdapter(getSafeActivity(), bonusList);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        listView.setRefreshing(true);
        // Tapping the error or empty layout hides it, shows the list and puts the list back into
        // the refreshing state.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                listView.setRefreshing(true);
            }
        });
    }

}
