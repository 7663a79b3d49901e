package com.MIRIVO.sph.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tabs of fragments in the given order.
 */
public class CouponPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    /** Pages load when shown: the app's fragments wait for setUserVisibleHint, which this behaviour calls. */
    @SuppressWarnings("deprecation")
    public CouponPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
