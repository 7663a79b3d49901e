/*
 * Category picker: the left list shows the FilterBean categories passed in under "key_cate", and
 * the right pane shows a ClassifyRightFragment for the selected category. Fragments are created
 * lazily per list position and cached in fragmentMap. currentIndex holds the key of the fragment
 * now shown, so switchFragment can hide it and add or show the next one. When a fragment reports a
 * choice through onItemChanged, the chosen FilterCellBean is returned as "type" and the activity
 * finishes.
 */
package com.MIRIVO.sph.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.MIRIVO.sph.adapter.FilterAdapter;
import com.MIRIVO.sph.base.ClassifyRightFragment;
import com.MIRIVO.sph.bean.FilterBean;
import com.MIRIVO.sph.bean.FilterCellBean;
import com.MIRIVO.sph.callback.ItemChangeListener;
import com.elravia.sp.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择商品分类
 */
public class ChooseCateAct extends SlidingMenuActivity implements AdapterView.OnItemClickListener, ItemChangeListener, View.OnClickListener {
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ListView cateListView;
    private ArrayList<FilterBean> cateList;
    private TextView titleText;
    private ImageButton backButton;
    private FilterAdapter filterAdapter;
    /**
     * Cache of right-hand fragments keyed by list position, so returning to a category reuses its
     * fragment instead of building a new one.
     */
    private HashMap<Integer, ClassifyRightFragment> fragmentMap;
    /**
     * Key of the fragment currently visible; it is the "from" side of the next switch.
     */
    private int currentIndex;

    @Override
    protected void initView() {
        initStatusBar();
        setContentView(R.layout.act_choose_cate);
    }

    @Override
    protected void onNormalCreate() {
        // May be null; then no first fragment is built and showFragment does nothing.
        cateList = (ArrayList<FilterBean>) getIntent().getSerializableExtra("key_cate");
        findViewById(R.id.net_err).setVisibility(View.GONE);
        findViewById(R.id.home_classify_fragment_contentLayout).setVisibility(View.VISIBLE);
        cateListView = (ListView) findViewById(R.id.home_classify_frag_lv);
        titleText = (TextView) findViewById(R.id.top_bar_titleTv);
        backButton = (ImageButton) findViewById(R.id.top_bar_backBtn);
        findViewById(R.id.top_bar_rightBtn).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void loadData() {
        titleText.setText("选择宝贝品类");
        cateListView.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
        if (filterAdapter == null) {
            filterAdapter = new FilterAdapter(cateList);
        }
        cateListView.setAdapter(filterAdapter);
        // The map has just been created, so the first category's fragment is built whenever
        // cateList is non-null.
        fragmentMap = new HashMap<>();
        if (!fragmentMap.containsKey(0) && cateList != null) {
            ClassifyRightFragment fragment = new ClassifyRightFragment();
            fragment.setDefaultIndex(1);
            fragment.setOnSelectListener(this);
            Bundle bundle = new Bundle();
            // The fragment gets both the whole category bean and its search name.
            bundle.putSerializable("key_labels", cateList.get(0));
            bundle.putString("key_cate", cateList.get(0).getSearchName());
            fragment.setArguments(bundle);
            fragmentMap.put(0, fragment);
        }
        // The first fragment is placed with replace; every later one is added or shown by
        // switchFragment so earlier fragments keep their state while hidden.
        showFragment(fragmentMap.get(0));
        currentIndex = 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows the adapter marks as not selectable are ignored and do not change currentIndex.
        if (filterAdapter != null && filterAdapter.isSelectable(position)) {
            if (!fragmentMap.containsKey(position)) {
                ClassifyRightFragment fragment = new ClassifyRightFragment();
                fragment.setDefaultIndex(1);
                fragment.setOnSelectListener(this);
                Bundle bundle = new Bundle();
                FilterBean bean = filterAdapter.getItem(position);
                bundle.putSerializable("key_labels", bean);
                bundle.putString("key_cate", bean.getSearchName());
                fragment.setArguments(bundle);
                fragmentMap.put(position, fragment);
            }
            // Hides the fragment at currentIndex and shows the new one; tapping the current row
            // passes the same fragment twice, which switchFragment skips.
            switchFragment(fragmentMap.get(currentIndex), fragmentMap.get(position));
            currentIndex = position;
        }
    }

    @Override
    public void onItemChanged(Object item, int position, boolean isChecked) {
        Intent i = new Intent();
        // The fragments report their selection as a FilterCellBean, which this cast depends on.
        i.putExtra("type", (FilterCellBean) item);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any click leaves the page.
        exitPage();
    }

    /**
     * 异步添加fragment
     */
    private void showFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // A new transaction is begun for each change, since a committed transaction cannot be
        // committed again.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_classify_fragment_containerLayout, fragment);
        fragmentTransaction.commit();
    }

    /**
     * 替换Fragment
     */
    public void switchFragment(Fragment from, Fragment to) {
        if (from == null || to == null) {
            return;
        }
        // Nothing happens when both arguments are the same fragment.
        if (from != to) {
            fragmentTransaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                fragmentTransaction.hide(from).add(R.id.home_classify_fragment_containerLayout, to).show(to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else if (to.isAdded()) {
                fragmentTransaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

}
