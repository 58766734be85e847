/*
 * Serves pager pages from a held fragment list: getItem returns the fragment at the page index,
 * and getCount returns the list size, with a null list giving zero pages.
 */
package com.mivano.module_baibeibase.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through a fixed list of fragments.
 */
public abstract class AbsFragmentAdapter extends FragmentPagerAdapter {

    protected List<Fragment> mFragments;

    public AbsFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is assigned, not copied, so the adapter reads the caller's own list.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
