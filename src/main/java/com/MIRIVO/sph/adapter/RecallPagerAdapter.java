/*
 * Serves the fragments of a caller-built array by position; the array length is the page count,
 * and the same instances are returned on every call.
 */
package com.MIRIVO.sph.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The recall list's tabs: one fragment per page, in the given order.
 */
public class RecallPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] fragments;

    /** The pages load when shown: BaseFragment waits for setUserVisibleHint, which this behaviour calls. */
    @SuppressWarnings("deprecation")
    public RecallPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // An index past the array throws; the pager asks only for positions below getCount.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
