/*
 * Builds one SaledGoodsFragment per STATES entry up front, each with its own Bundle holding its
 * state and the business type. It hands the same instances to the pager and, through getFragment,
 * to its caller.
 */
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
     * 全部, 待买家付款, 待发货, 待鉴定, 待收货, 已冻结, 退货退款, 已完成. "24" (待发货) is
     * GoodsSaledControlAdapter's; the others are OrderState's state codes: 10 WAIT_PAY, 16
     * WAIT_PLATFORM_CHECK (SaledGoodsFragment shows the appeal result on tabs whose code holds a
     * "6"), 32 PLATFORM_DELIVERYED, 80 WAIT_SELLER_CONFIRM (the refund group; the refund decision
     * sends 83 or 90 of it), 34 FINISHED. "0" is all, as the recall list sends it; "50" (frozen)
     * is named nowhere in the app.
     */
    private static final String[] STATES = {"0", "10", "24", "16", "32", "50", "80", "34"};

    /**
     * Sized by STATES, so adding a tab means adding its code to STATES in title order.
     */
    private final SaledGoodsFragment[] fragments = new SaledGoodsFragment[STATES.length];

    /** Pages load when shown: the app's fragments wait for setUserVisibleHint, which this behaviour calls. */
    @SuppressWarnings("deprecation")
    public SaledOrderPagerAdapter(FragmentManager fm, int bizType) {
        super(fm);
        for (int i = 0; i < STATES.length; i++) {
            // A fresh Bundle on each turn, so no two tabs share arguments; for example, i = 2
            // gives key_tags "24" with the shared bizType.
            Bundle args = new Bundle();
            args.putString("key_tags", STATES[i]);
            args.putInt("key_biztype", bizType);
            fragments[i] = new SaledGoodsFragment();
            fragments[i].setArguments(args);
        }
    }

    /**
     * Gives the caller a tab's fragment without going through the pager; it is the same instance
     * getItem returns.
     */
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
