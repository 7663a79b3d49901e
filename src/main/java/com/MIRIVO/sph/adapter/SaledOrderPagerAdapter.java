package com.MIRIVO.sph.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.MIRIVO.sph.base.SaledGoodsFragment;

/**
 * The eight sold-order tabs of GoodsSaledControlAct, in its title order, each a SaledGoodsFragment
 * with its order state (key_tags, sent as stateId) and the business type (key_biztype).
 */
public class SaledOrderPagerAdapter extends FragmentPagerAdapter {

    /**
     * 全部, 待买家付款, 待发货, 待鉴定, 待收货, 已冻结, 退货退款, 已完成. Only "24" (待发货) is named in
     * the tree (GoodsSaledControlAdapter); "11" (all) and "39" (sold) are the server stand-in's
     * goods-list codes; the others are placeholders between them.
     */
    private static final String[] STATES = {"11", "21", "24", "25", "26", "27", "28", "39"};

    private final SaledGoodsFragment[] fragments = new SaledGoodsFragment[STATES.length];

    /** Pages load when shown: the app's fragments wait for setUserVisibleHint, which this behaviour calls. */
    @SuppressWarnings("deprecation")
    public SaledOrderPagerAdapter(FragmentManager fm, int bizType) {
        super(fm);
        for (int i = 0; i < STATES.length; i++) {
            Bundle args = new Bundle();
            args.putString("key_tags", STATES[i]);
            args.putInt("key_biztype", bizType);
            fragments[i] = new SaledGoodsFragment();
            fragments[i].setArguments(args);
        }
    }

    public SaledGoodsFragment getFragment(int position) {
        return fragments[position];
    }

    @NonNull
    @Override
    public SaledGoodsFragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
