/*
 * Lists the user's sold orders in eight status tabs. Their pages come from SaledOrderPagerAdapter,
 * built with the int extra key_biztype (5 by default). onNormalCreate starts login if the user is
 * logged out, then binds the views. loadData reads the start tab, sets up the tab bar and pager,
 * and opens that tab. Activity results and new intents both reach the fragment on the current page
 * through the adapter's getFragment.
 */
package com.MIRIVO.sph.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.MIRIVO.sph.adapter.SaledOrderPagerAdapter;
import com.MIRIVO.sph.business.common.tabs.MagicIndicatorTabAdapter;
import com.MIRIVO.sph.business.user.login.LoginManager;
import com.gyf.immersionbar.ImmersionBar;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 功能：自助出售的订单 界面
 */
public class GoodsSaledControlAct extends SlidingMenuActivity implements View.OnClickListener {

    private ViewPager viewPager;
    /**
     * Null until loadData runs, which is why onActivityResult checks it.
     */
    private SaledOrderPagerAdapter pagerAdapter;
    private int currentTab;
    private MagicIndicator magicIndicator;
    private TextView titleTv;
    private ImageButton backBtn;

    @Override
    protected void initView() {
        initImmersionBar((RelativeLayout) findViewById(R.id.top_bar_bgLayout));
        setContentView(R.layout.act_goods_saled_control);
    }
    @Override
    protected void initData() {
        deferredInit = true;
        extraTitle = "sp.private.c2cOrder.orderList";
        this.title = "我卖出的";
    }

    /**
     * Returns null until onNormalCreate has bound the pager.
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * White status and navigation bars with dark icons. The given layout is passed to titleBar so
     * it is offset for the status bar.
     */
    public void initImmersionBar(RelativeLayout res) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(false);
        immersionBar.titleBar(res);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    @Override
    protected void loadData() {
        try {
            // Here key_tags is read as a String, not an int. A missing extra gives null, and
            // Integer.valueOf(null) throws NumberFormatException, so a missing extra and
            // non-numeric text both fall back to tab 0.
            currentTab = Integer.valueOf(getIntent().getStringExtra("key_tags"));
        } catch (NumberFormatException e) {
            currentTab = 0;
        }
        // The allowed range 0..7 matches the eight tabs, so "8" or "-1" opens the first tab.
        currentTab = currentTab < 0 || currentTab > 7 ? 0 : currentTab;

        backBtn.setOnClickListener(this);
        titleTv.setText("我卖出的");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("待买家付款");
        tabTitles.add("待发货");
        tabTitles.add("待鉴定");
        tabTitles.add("待收货");
        tabTitles.add("已冻结");
        tabTitles.add("退货退款");
        tabTitles.add("已完成");
        // Titles map to pages by position: all, awaiting buyer payment, awaiting shipment,
        // awaiting authentication, awaiting receipt, frozen, return and refund, completed.
        commonNavigator.setAdapter(new MagicIndicatorTabAdapter(viewPager, tabTitles, 1));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // The adapter supplies the fragments itself, and the biz type defaults to 5 when the extra
        // is missing.
        pagerAdapter = new SaledOrderPagerAdapter(getSupportFragmentManager(), getIntent().getIntExtra("key_biztype", 5));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentTab);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pagerAdapter != null)
            pagerAdapter.getFragment(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent refreshes only the page now shown. It does not switch tabs
        // according to the new intent's extras.
        pagerAdapter.getFragment(viewPager.getCurrentItem()).refreshData();
    }

    @Override
    protected void onNormalCreate() {
        // Login is started when needed, but the views are still bound and the page goes on
        // loading.
        if (!AppPrefs.instance.isLoggedIn()) {
            LoginManager.INSTANCE.login(this);
        }
        backBtn = (ImageButton) findViewById(R.id.top_bar_backBtn);
        titleTv = (TextView) findViewById(R.id.top_bar_titleTv);
        findViewById(R.id.top_bar_line).setVisibility(View.GONE);
        magicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        viewPager = (ViewPager) findViewById(R.id.act_goods_saled_control_vp);
        findViewById(R.id.top_bar_rightBtn).setVisibility(View.INVISIBLE);
        viewPager.setOffscreenPageLimit(0);
    }
}
