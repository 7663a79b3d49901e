/*
 * Fetches the brand list from the server and shows it as an alphabetically indexed list with a
 * side letter bar; tapping a brand returns it to the caller as the "brand" result. onResult
 * flattens the server's letter groups into one ChooseBrandBean list and sets hasBrandData and
 * errorMsg. onLoadingChanged reads those fields to show either the list or the error layout, then
 * resets them. The sort letters from the server are replaced in buildSortedBrands with letters
 * taken from the pinyin of each name, and the list is then sorted. Tapping the error layout sends
 * the request again.
 */
package com.MIRIVO.sph.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MIRIVO.sph.adapter.BrandIndexAdapter;
import com.MIRIVO.sph.bean.BrandBeanV171;
import com.MIRIVO.sph.bean.ChooseBrandBean;
import com.MIRIVO.sph.bean.SubBrandBean;
import com.MIRIVO.sph.bean.ToPublishInfoBean;
import com.MIRIVO.sph.util.PinyinUtils;
import com.MIRIVO.sph.util.SortLetterComparator;
import com.MIRIVO.sph.widget.SideBar;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;

public class ChooseBrandFromServerAct extends SlidingMenuActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback {
    private RelativeLayout errorLayout;
    private ListView brandListView;
    private ImageButton backButton;
    private TextView titleText;
    private SideBar sideBar;// 侧滑列表
    private FrameLayout contentLayout;
    private ImageView errorImage;
    private TextView errorTopText;
    private TextView errorText;

    /**
     * Created again on every successful load and used only to sort brandList.
     */
    private SortLetterComparator sortComparator;

    private BrandIndexAdapter brandAdapter; // 品牌适配器
    private ArrayList<ChooseBrandBean> brandList; // 品牌列表

    /**
     * Set to true by onResult only once a brand list has been parsed. onLoadingChanged reads it
     * and sets it back to false.
     */
    private boolean hasBrandData;
    /**
     * Server message kept when the response code is not 0, shown in the error view and cleared
     * after each display.
     */
    private String errorMsg;

    private ApiClient httpRequest;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choose_brand);
    }

    @Override
    protected void onNormalCreate() {
        findViewById(R.id.activity_choose_brand_topLayout).setVisibility(View.GONE);
        findViewById(R.id.activity_choose_brand_top2Layout).setVisibility(View.VISIBLE);
        backButton = (ImageButton) findViewById(R.id.top_bar_backBtn);
        titleText = (TextView) findViewById(R.id.top_bar_titleTv);
        findViewById(R.id.top_bar_rightBtn).setVisibility(View.INVISIBLE);
        sideBar = (SideBar) findViewById(R.id.activity_choose_brand_sideBar);
        brandListView = (ListView) findViewById(R.id.activity_choose_brandLv);
        contentLayout = (FrameLayout) findViewById(R.id.activity_choose_brand_containerLayout);
        errorLayout = (RelativeLayout) findViewById(R.id.net_err);
        errorImage = (ImageView) findViewById(R.id.net_err_imageView);
        errorTopText = (TextView) findViewById(R.id.net_err_toptext);
        errorText = (TextView) findViewById(R.id.net_err_textview);
    }

    @Override
    public void onLoadingChanged(boolean loading, int requestcode) {
        // The loading dialog is dismissed first, whether the request succeeded or not.
        ViewUtils.dismissLoadingFragment(this);
        if (hasBrandData) {
            contentLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            sortComparator = new SortLetterComparator();
            // Rebuilds the list with sort letters from pinyin, overwriting the letters onResult
            // copied from the server groups. Null entries are dropped before sorting.
            brandList = buildSortedBrands(brandList);
            Collections.sort(brandList, sortComparator);
            brandAdapter = new BrandIndexAdapter(brandList);
            brandListView.setAdapter(brandAdapter);
            brandListView.setOnItemClickListener(this);
            // The side bar jumps to the first row of the touched letter. getPositionForSection
            // returns -1 when no brand has that letter, and the list then stays where it is.
            sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onLetterChanged(String s) {
                    int position = brandAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        brandListView.setSelection(position);
                    }

                }
            });
        } else {
            contentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.VISIBLE);
            errorTopText.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.INVISIBLE);
            errorTopText.setText(errorMsg);

            // A tap on the error layout reaches onClick under net_err and retries the request.
            errorLayout.setOnClickListener(this);
        }
        // Reset so the next response counts as a failure unless onResult supplies data again.
        hasBrandData = false;
        errorMsg = null;
    }

    @Override
    protected void loadData() {
        titleText.setText("选择品牌");
        backButton.setOnClickListener(this);

        requestBrandList();
    }

    /**
     * 请求品牌列表
     */
    private void requestBrandList() {
        // One client is created lazily and reused for every retry.
        if (httpRequest == null) {
            httpRequest = new ApiClient();
        }
        ViewUtils.showLoadingCancelable(this, true);

        // Sends no parameters. This activity receives the response in onResult and the end of
        // loading in onLoadingChanged, and the code depends on onResult running first.
        httpRequest.postForm(false, "shop/appOrder/bonus/brandList", null, null, this, false, false, 0,
                null);
    }

    /**
     * 构建排好序的品牌集合
     */
    private ArrayList<ChooseBrandBean> buildSortedBrands(ArrayList<ChooseBrandBean> list) {
        ArrayList<ChooseBrandBean> dest = new ArrayList<ChooseBrandBean>();
        // A null input gives an empty list, so the adapter never gets null.
        if (list == null) {
            return dest;
        }
        String sortLetter = "";
        for (ChooseBrandBean conversationBean : list) {
            if (conversationBean == null) {
                continue;
            }

            // 根据汉字的拼音获取用于字母排序的字符
            String pinyin = PinyinUtils.getInstance().getPinyin(conversationBean.getName());
            // Uses the first pinyin character in upper case. For example, pinyin "adidas" gives
            // "A".
            sortLetter = pinyin.substring(0, 1).toUpperCase();
            // 以A~Z开头的使用该字母，否则归入#
            if (sortLetter.matches("[A-Z]") && !conversationBean.getId().equals("33")) {
                conversationBean.setSortLetter(sortLetter.toUpperCase());
            } else {
                conversationBean.setSortLetter("#");
            }
            dest.add(conversationBean);
        }
        return dest;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.top_bar_backBtn:
            exitPage();
            break;

        case R.id.net_err:
            // Retry path: shows the loading dialog again and repeats the same request.
            requestBrandList();
            break;

        default:
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent itn = new Intent();
        // Returns the adapter's bean at the tapped row. The list and the adapter share positions
        // because the adapter wraps the sorted brandList.
        itn.putExtra("brand", brandAdapter.getItem(position));
        setResult(Activity.RESULT_OK, itn);
        finish();
    }

    @Override
    public void onResult(BaseParamBean baseparambean, int requestcode) {
        // A non-zero code only records the message. Parsing continues, so data in the response is
        // still used.
        if (baseparambean.getCode() != 0) {
            errorMsg = baseparambean.getMsg();
        }

        ToPublishInfoBean toPublishInfoBean = ApiClient.parseJson(baseparambean.getData(), ToPublishInfoBean.class);

        // Leaving early keeps hasBrandData false, so onLoadingChanged shows the error layout.
        if (toPublishInfoBean == null) {
            return;
        }

        ArrayList<BrandBeanV171> brandBeanV171s = toPublishInfoBean.getBrandList();

        if (brandBeanV171s == null) {
            return;
        }

        // Each response replaces the previous list. If every group lacks sub-brands, the list
        // screen still appears, but empty.
        brandList = new ArrayList<>();
        hasBrandData = true;

        for (BrandBeanV171 brandBeanV171 : brandBeanV171s) {
            // The group letter is copied onto every sub-brand of that group.
            String sortLetter = brandBeanV171.getLetter();
            ArrayList<SubBrandBean> subBrandBeans = brandBeanV171.getSubBrandList();
            // Groups without a sub-brand list add nothing.
            if (subBrandBeans == null) {
                continue;
            }
            for (SubBrandBean subBrand : subBrandBeans) {
                ChooseBrandBean bean = new ChooseBrandBean();
                bean.setId(subBrand.getBrandId());
                bean.setName(subBrand.getName());
                bean.setChName(subBrand.getChName());
                bean.setSortLetter(sortLetter);
                brandList.add(bean);
            }
        }
    }

}
