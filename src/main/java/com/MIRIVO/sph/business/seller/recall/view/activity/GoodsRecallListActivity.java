/*
 * Hosts four recall order list tabs ("全部", "待付款", "待回寄", "已回寄") in a `ViewPager`, with a
 * `MagicIndicator` tab strip bound to it. Each page is a `RecallListFragment` created with its tab
 * index from 0 to 3. The "type" int extra picks the tab that opens first.
 */
package com.MIRIVO.sph.business.seller.recall.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.MIRIVO.sph.adapter.RecallPagerAdapter;
import com.MIRIVO.sph.recall.list.RecallListFragment;
import com.MIRIVO.sph.business.common.tabs.MagicIndicatorTabAdapter;
import com.MIRIVO.sph.ui.SlidingMenuActivity;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.elravia.base.annotation.PageName;
import com.elravia.sp.R;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 只做容器
 *
 * @see RecallListFragment
 */
@PageName("召回订单页")
@Route(path = "/startApp/goodsRecallListPage")
public class GoodsRecallListActivity extends SlidingMenuActivity {

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Used as the starting tab index. `loadData` reads it straight from the intent, defaulting to
     * 0.
     */
    @Autowired(name = "type")
    int recallType;

    /**
     * Maps -1 to 0, so a caller passing -1 lands on the first ("全部") tab.
     */
    public static void start(Context context, int recallType) {
        Intent intent = new Intent(context, GoodsRecallListActivity.class);
        intent.putExtra("type", recallType == -1 ? 0 : recallType);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        initStatusBar();
        setContentView(R.layout.activity_goods_recall_list);
    }

    @Override
    protected void loadData() {
        // If the extra is missing, this defaults to 0. `ViewPager` clamps an out-of-range item, so
        // a value above 3 opens the last tab.
        recallType = getIntent().getIntExtra("type", 0);

        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.vp_data);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With a pivot of 0.25, the strip scrolls so the selected tab sits about a quarter of the
        // way in from the left.
        commonNavigator.setScrollPivotX(0.25f);
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("待付款");
        tabTitles.add("待回寄");
        tabTitles.add("已回寄");
        commonNavigator.setAdapter(new MagicIndicatorTabAdapter(viewPager, tabTitles, 2));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // The array order must match `tabTitles`, so that tab N shows the fragment created with
        // index N.
        Fragment[] fragments = new Fragment[]{
                RecallListFragment.newInstance(0),
                RecallListFragment.newInstance(1),
                RecallListFragment.newInstance(2),
                RecallListFragment.newInstance(3)
        };
        RecallPagerAdapter adapter = new RecallPagerAdapter(
                getSupportFragmentManager(),
                fragments);
        viewPager.setAdapter(adapter);

        // Passing false jumps straight to the tab with no smooth-scroll animation.
        viewPager.setCurrentItem(recallType, false);
    }
}
