/*
 * Shows three coupon lists as pages of a ViewPager, with three tab labels and a sliding indicator
 * under them. Each page is a BonusListFragment given a "key_state" of "1", "2" or "3" in page
 * order. The starting page comes from the "key_position" extra, both at launch and in onNewIntent.
 * Selecting a page recolours the labels and animates the indicator through moveIndicator. A
 * broadcast receiver, registered in initView and unregistered in onDestroy, calls refreshPage to
 * refresh lists. loadData uses the views that onNormalCreate looks up, so onNormalCreate must run
 * first.
 */
package com.MIRIVO.sph.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.MIRIVO.sph.adapter.CouponPagerAdapter;
import com.MIRIVO.sph.base.BonusListFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券管理
 * */
public class CouponManageAct extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Page index used when the launching intent has no "key_position" extra.
     */
    private static final int STATE_ONLINE = 0;//正在进行中

    private ImageButton backBtn;
    private TextView titleTv;
    private LinearLayout addBtn;

    public ViewPager viewPager;
    private TextView onlineTv, waitOnlineTv, offlineTv;
    /**
     * Indicator width in pixels, set in loadData.
     */
    private int tabWidth;
    private int initialPosition;
    /**
     * Holds the three pages. List index equals the page index, and refreshPage casts each entry to
     * BonusListFragment.
     */
    private List<Fragment> fragments;
    /**
     * Distance in pixels between the indicator's positions on two neighbouring tabs.
     */
    private int slideWidth;
    /**
     * Space on each side of the indicator within one tab's third of the width, computed in
     * loadData.
     */
    private int leftMargin = 0;
    private RelativeLayout listImage;
    /**
     * Page the indicator currently sits on. Only moveIndicator changes it, and it is the start
     * point of the next animation.
     */
    public int currentPosition = 0;
    private RefreshReceiver refreshReceiver;

    /**
     * Page 2's list is always set refreshing. A negative position also refreshes pages 0 and 1 and
     * leaves the page as it is. A position from 0 to 2 refreshes that page and switches to it.
     * Each listView is null-checked, so a page without a list is skipped.
     */
    private void refreshPage(int refreshPosition) {
        if (((BonusListFragment) fragments.get(2)).listView != null) {
            ((BonusListFragment) fragments.get(2)).listView.setRefreshing(true);
        }

        if (refreshPosition < 0) {
            if (((BonusListFragment) fragments.get(0)).listView != null) {
                ((BonusListFragment) fragments.get(0)).listView.setRefreshing(true);
            }
            if (((BonusListFragment) fragments.get(1)).listView != null) {
                ((BonusListFragment) fragments.get(1)).listView.setRefreshing(true);
            }
        } else {
            if (((BonusListFragment) fragments.get(refreshPosition)).listView != null) {
                ((BonusListFragment) fragments.get(refreshPosition)).listView.setRefreshing(true);
            }
            viewPager.setCurrentItem(refreshPosition);
        }
    }

    /**
     * The null check means repeated calls register only one receiver.
     */
    private void registerRefreshReceiver() {
        if (refreshReceiver == null) {
            refreshReceiver = new RefreshReceiver();
            IntentFilter intentFilter = new IntentFilter("com.MIRIVO.sph.action_refresh_shop_coupon");

            registerReceiver(refreshReceiver, intentFilter);
        }
    }

    private void unregisterRefreshReceiver() {
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_coupon_manage);

        registerRefreshReceiver();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Moves the indicator by translating listImage from currentPosition's slot to newPosition's
     * slot. Each slot is leftMargin*2+tabWidth wide. For example, with slideWidth 330, going from
     * page 0 to page 2 animates x from 0 to 660. setFillAfter keeps the view at the end offset,
     * because the animation does not change the layout.
     */
    public void moveIndicator(int newPosition) {
        // Recomputed on each call, so it depends on tabWidth and leftMargin having been set in
        // loadData.
        slideWidth = leftMargin * 2 + tabWidth;

        int startPosition = slideWidth * currentPosition;
        int endPosition = slideWidth * newPosition;

        Animation animation = new TranslateAnimation(startPosition, endPosition, 0, 0);
        currentPosition = newPosition;
        animation.setFillAfter(true);
        animation.setDuration(200);
        listImage.startAnimation(animation);
    }

    @Override
    protected void loadData() {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(false);
        immersionBar.titleBar(findViewById(R.id.top_bar_bgLayout));
        immersionBar.init();


        addBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        titleTv.setText("示例卖家优惠券");

        onlineTv.setOnClickListener(this);
        waitOnlineTv.setOnClickListener(this);
        offlineTv.setOnClickListener(this);


        tabWidth = StringUtils2.dpToPx(50.0F);
        // 三个标签平分宽度后，指示条两侧各留的空白
        leftMargin = (StringUtils2.getScreenWidth() - StringUtils2.dpToPx(30.0F)) / 3 - tabWidth;
        // The division is done in ints before the casts. For example, if the screen width minus
        // 30dp is 990 px and tabWidth is 150 px, then 990/3-150 gives 180, and halving gives 90.
        leftMargin = (int) (float) (leftMargin / 2);

        Matrix matrix = new Matrix();
        matrix.postTranslate(leftMargin, 0);


        Intent intent = getIntent();
        // A value outside 0–2 is passed to setCurrentItem as it stands.
        initialPosition = intent.getIntExtra("key_position", STATE_ONLINE);
        fragments = new ArrayList<>();

        Fragment mainFragment1 = new BonusListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("key_state", "1");
        mainFragment1.setArguments(bundle1);
        fragments.add(mainFragment1);

        Fragment mainFragment2 = new BonusListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("key_state", "2");
        mainFragment2.setArguments(bundle2);
        fragments.add(mainFragment2);

        Fragment mainFragment3 = new BonusListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("key_state", "3");
        mainFragment3.setArguments(bundle3);
        fragments.add(mainFragment3);


        // The adapter shows the fragments in list order, which makes tab index, page index and
        // key_state line up.
        CouponPagerAdapter pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // The listener is attached before this call, so a change away from page 0 goes through
        // onPageSelected.
        viewPager.setCurrentItem(initialPosition);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_backBtn:
                exitPage();
                break;
            // Tab clicks only change the page. onPageSelected then updates the colours and the
            // indicator.
            case R.id.act_coupon_manage_online:
                viewPager.setCurrentItem(0);
                break;
            case R.id.act_coupon_manage_waitOnline:
                viewPager.setCurrentItem(1);
                break;
            case R.id.act_coupon_manage_offline:
                viewPager.setCurrentItem(2);
                break;
            // The add button opens the coupon release screen.
            case R.id.act_coupon_manage_addBtn:
                openActivity(ReleaseShopCouponAct.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After super.onDestroy, the receiver from initView is released.
        unregisterRefreshReceiver();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the extra from the new intent, not from getIntent, which still returns the
        // original launch intent.
        initialPosition = intent.getIntExtra("key_position", STATE_ONLINE);
        viewPager.setCurrentItem(initialPosition);
        // Places the indicator on initialPosition even if no page change is reported. When
        // onPageSelected has already moved it, this call starts and ends at the same offset.
        moveIndicator(initialPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Colour b marks the selected tab, and c_767676 marks the other two.
        switch (position) {
            case 0:
                onlineTv.setTextColor(getResources().getColor(R.color.b));
                waitOnlineTv.setTextColor(getResources().getColor(R.color.c_767676));
                offlineTv.setTextColor(getResources().getColor(R.color.c_767676));
                break;
            case 1:
                onlineTv.setTextColor(getResources().getColor(R.color.c_767676));
                waitOnlineTv.setTextColor(getResources().getColor(R.color.b));
                offlineTv.setTextColor(getResources().getColor(R.color.c_767676));
                break;
            case 2:
                onlineTv.setTextColor(getResources().getColor(R.color.c_767676));
                waitOnlineTv.setTextColor(getResources().getColor(R.color.c_767676));
                offlineTv.setTextColor(getResources().getColor(R.color.b));
                break;
        }
        moveIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Reacts only to the refresh action. A missing "key_position" becomes -1, so every page is
     * refreshed.
     */
    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if ("com.MIRIVO.sph.action_refresh_shop_coupon".equals(intent.getAction())) {
                    int refreshPosition = intent.getIntExtra("key_position", -1);
                    refreshPage(refreshPosition);
                }
            }
        }
    }

    @Override
    protected void onNormalCreate() {

        backBtn = (ImageButton) findViewById(R.id.top_bar_backBtn);
        titleTv = (TextView) findViewById(R.id.top_bar_titleTv);
        // The top bar's right button is hidden but still takes up its space.
        findViewById(R.id.top_bar_rightBtn).setVisibility(View.INVISIBLE);
        addBtn = (LinearLayout) findViewById(R.id.act_coupon_manage_addBtn);


        viewPager = (ViewPager) findViewById(R.id.act_coupon_manage_list_viewpager);
        onlineTv = (TextView) findViewById(R.id.act_coupon_manage_online);
        waitOnlineTv = (TextView) findViewById(R.id.act_coupon_manage_waitOnline);
        offlineTv = (TextView) findViewById(R.id.act_coupon_manage_offline);
        listImage = (RelativeLayout) findViewById(R.id.act_coupon_manage_list_image);
    }
}
