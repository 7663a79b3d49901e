/*
 * Shows goods lists in five tabs. Each tab is a GoodsManageFragment2 that gets key_biztype "10"
 * and its own key_tags status code, in a ViewPager linked to a MagicIndicator tab bar.
 * onNormalCreate binds the views, and loadData uses them to build the tab titles and fragments.
 * loadData then opens the tab given by the starting intent. Only the back button is handled in
 * onClick.
 */
package com.MIRIVO.sph.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.MIRIVO.sph.adapter.CouponPagerAdapter;
import com.MIRIVO.sph.base.GoodsManageFragment2;
import com.MIRIVO.sph.business.common.tabs.MagicIndicatorTabAdapter;
import com.elravia.base.annotation.PageName;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@PageName("寄卖商品管理页")
public class GoodsControlGlovesActivity extends SlidingMenuActivity implements View.OnClickListener {

    private ViewPager viewPager;
    /**
     * Index of the page to open first, taken from the intent in loadData.
     */
    private int currentTab = 0;
    private TextView titleTv;

    private ApiClient apiClient;
    private List<Fragment> fragments;
    private MagicIndicator magicIndicator;

    @Override
    protected void initView() {
        initStatusBar();
        setContentView(R.layout.act_gloves_goods_control);
        if (apiClient == null) {
            apiClient = new ApiClient();
        }
    }


    @Override
    protected void loadData() {
        titleTv.setText("寄卖商品管理");
        // Sets both the top bar's text view and the activity's own title.
        setTitle("寄卖商品管理");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        ArrayList<String> tabTitles = new ArrayList<>();

        tabTitles.add("全部");
        tabTitles.add("在售");
        tabTitles.add("已售出");
        tabTitles.add("已下架");
        tabTitles.add("已召回");
        // Titles map to pages by position (all, on sale, sold, delisted, recalled) and must match
        // the fragment order built below.
        commonNavigator.setAdapter(new MagicIndicatorTabAdapter(viewPager, tabTitles, 2));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        Intent intent = getIntent();
        currentTab = intent.getIntExtra("key_tags", 0);
        // The start tab comes from the int extra key_tags. Any value outside 0..4 becomes 0, so 7
        // opens the first tab.
        currentTab = currentTab < 0 || currentTab > 4 ? 0 : currentTab;
        // A fresh list is built on each loadData call, so it holds exactly the five fragments made
        // below.
        fragments = new ArrayList<>();
        // Every fragment gets biz type "10". The key_tags status code depends on the tab: tab 0
        // gets 30, tab 1 gets 31, tab 2 gets 39, tab 3 gets 38 and tab 4 gets 40.
        for (int i = 0; i < 5; i++) {
            Fragment fragment = new GoodsManageFragment2();
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
                    bundle.putInt("key_tags", 30);
                    bundle.putString("key_biztype", "10");
                    break;
                case 1:
                    bundle.putInt("key_tags", 31);
                    bundle.putString("key_biztype", "10");
                    break;
                case 2:
                    bundle.putInt("key_tags", 39);
                    bundle.putString("key_biztype", "10");
                    break;
                case 3:
                    bundle.putInt("key_tags", 38);
                    bundle.putString("key_biztype", "10");
                    break;
                case 4:
                    bundle.putInt("key_tags", 40);
                    bundle.putString("key_biztype", "10");
                    break;
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        CouponPagerAdapter pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Runs after the adapter is set, so the chosen page exists.
        viewPager.setCurrentItem(currentTab);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_backBtn:
                exitPage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNormalCreate() {
        // Binds the views loadData needs and hides the top bar's divider and icon button.
        viewPager = (ViewPager) findViewById(R.id.act_goods_control_vp);
        titleTv = (TextView) findViewById(R.id.top_bar_titleTv);
        findViewById(R.id.top_bar_line).setVisibility(View.GONE);
        magicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        findViewById(R.id.top_bar_rightBtn).setVisibility(View.INVISIBLE);
    }
}
