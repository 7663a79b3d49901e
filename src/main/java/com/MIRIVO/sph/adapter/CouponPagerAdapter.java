/*
 * Serves prebuilt fragments from the caller's list by position. The list is held, not copied, so
 * its size at each getCount call is the page count.
 */
package com.MIRIVO.sph.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tabs of fragments in the given order. Pages stay once made: the app's fragments keep their view
 * and run initView/initData on each view creation, so a page re-created would build its list again.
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
        // The pager calls this only when no fragment is yet attached under the page's tag, so each
        // list entry is added once.
        return fragments.get(position);
    }

    /** Keeps the page, which instantiateItem then finds by its tag. */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
