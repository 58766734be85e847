/*
 * Gives a pager a fixed list of fragments through AbsFragmentAdapter. Page titles come from the
 * base class.
 */
package com.mivano.baibeimall.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mivano.module_baibeibase.ui.AbsFragmentAdapter;

import java.util.List;

public class HomeAdapter extends AbsFragmentAdapter {
    public HomeAdapter(FragmentManager fm, List<Fragment> datas) {
        super(fm, datas);
    }

    /**
     * Only forwards to the base class, so each page gets whatever title AbsFragmentAdapter
     * returns.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }
}
