/*
 * Shows goods lists in five tabs. Each tab is a GoodsManageFragment2 that gets key_biztype "5" and
 * its own key_tags status code, placed in a ViewPager linked to a MagicIndicator tab bar.
 * onNormalCreate binds the views, and loadData, which needs them, builds the tabs and fragments
 * and turns the top bar's right text button into an export button. It then opens the tab index
 * given by the starting intent. Activity results go to the fragment on the visible page. The
 * export button opens the exportExcelPage route with bizType 5.
 */
package com.MIRIVO.sph.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.MIRIVO.sph.adapter.CouponPagerAdapter;
import com.MIRIVO.sph.base.GoodsManageFragment2;
import com.MIRIVO.sph.business.common.router.RouterNavigator;
import com.MIRIVO.sph.business.common.tabs.MagicIndicatorTabAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 功能：自助出售商品管理 界面
 */
public class GoodsControlC2cActivity extends SlidingMenuActivity implements View.OnClickListener {

    /**
     * Fragments in tab order. List index i is pager page i, and onActivityResult relies on this to
     * reach the visible fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private TextView rightTextBtn;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private TextView titleTv;

    @Override
    protected void initView() {
        initImmersionBar((RelativeLayout) findViewById(R.id.top_bar_bgLayout));
        setContentView(R.layout.act_goods_control);
    }

    /**
     * Sets white status and navigation bars with dark icons and turns off fitsSystemWindows. It
     * hands the given layout to ImmersionBar's titleBar so that layout is offset for the status
     * bar.
     */
    public void initImmersionBar(RelativeLayout relativeLayout) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(false);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.titleBar(relativeLayout);
        immersionBar.init();
    }

    @Override
    protected void loadData() {
        titleTv.setText("自助出售商品管理");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Places the selected tab about a quarter of the way across when the tab strip scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("待审核");
        tabTitles.add("在售");
        tabTitles.add("已售出");
        tabTitles.add("已下架");
        tabTitles.add("不通过");
        // Titles map to pages by position (pending review, on sale, sold, delisted, rejected) and
        // must stay in the same order as the fragments built below.
        commonNavigator.setAdapter(new MagicIndicatorTabAdapter(viewPager, tabTitles, 2));
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab indicator in step with pager swipes and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        Intent intent = getIntent();
        // The start tab comes from the int extra key_tags, with 0 as the default. Negative values
        // and values above 5 fall back to 0, so 9 opens the first tab.
        int currentTab = intent.getIntExtra("key_tags", 0);
        currentTab = currentTab < 0 || currentTab > 5 ? 0 : currentTab;
        //初始化导出文件按钮
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightTextBtn.getLayoutParams();
        // Margins and padding are given in dp and turned into pixels for this screen's density.
        params.rightMargin = StringUtils2.dp2px(this, 16F);
        params.topMargin = StringUtils2.dp2px(this, 10F);
        params.bottomMargin = StringUtils2.dp2px(this, 10F);
        rightTextBtn.setPadding(StringUtils2.dp2px(10F), 0, StringUtils2.dp2px(10F), 0);
        rightTextBtn.setLayoutParams(params);
        rightTextBtn.setText("导出Excel");
        rightTextBtn.setVisibility(View.VISIBLE);

        // Every fragment gets biz type "5". The key_tags status code depends on the tab: tab 0
        // gets 11, tab 1 gets 31, tab 2 gets 39, tab 3 gets 38 and tab 4 gets 12.
        for (int i = 0; i < 5; i++) {
            Fragment fragment = new GoodsManageFragment2();
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
                    bundle.putInt("key_tags", 11);
                    bundle.putString("key_biztype", "5");
                    break;
                case 1:
                    bundle.putInt("key_tags", 31);
                    bundle.putString("key_biztype", "5");
                    break;
                case 2:
                    bundle.putInt("key_tags", 39);
                    bundle.putString("key_biztype", "5");
                    break;
                case 3:
                    bundle.putInt("key_tags", 38);
                    bundle.putString("key_biztype", "5");
                    break;
                case 4:
                    bundle.putInt("key_tags", 12);
                    bundle.putString("key_biztype", "5");
                    break;
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        CouponPagerAdapter pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Runs after the adapter is set, so the pager has pages to move to.
        viewPager.setCurrentItem(currentTab);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result to the fragment whose index matches the page now shown.
        fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_backBtn:
                exitPage();
                break;
            case R.id.top_bar_rightTextBtn:
                // The export page gets the same biz type as the tabs, as a string parameter.
                HashMap<String, String> params = new HashMap<>();
                params.put("bizType", "5");
                RouterNavigator.instance.openRnPage("exportExcelPage", params);
                break;
        }
    }

    @Override
    protected void onNormalCreate() {
        // Binds the views loadData uses. It hides the top bar's divider and icon button and routes
        // right-text clicks to onClick.
        viewPager = (ViewPager) findViewById(R.id.act_goods_control_vp);
        magicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        titleTv = (TextView) findViewById(R.id.top_bar_titleTv);
        findViewById(R.id.top_bar_line).setVisibility(View.GONE);
        findViewById(R.id.top_bar_rightBtn).setVisibility(View.INVISIBLE);
        rightTextBtn = (TextView) findViewById(R.id.top_bar_rightTextBtn);
        rightTextBtn.setOnClickListener(this);
    }

}
