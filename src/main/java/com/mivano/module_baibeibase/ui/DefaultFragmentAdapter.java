/*
 * Concrete pager adapter that adds nothing to AbsFragmentAdapter, for pagers that only page
 * through a fragment list in order.
 */
package com.mivano.module_baibeibase.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The plain fragment pager adapter.
 */
public class DefaultFragmentAdapter extends AbsFragmentAdapter {

    public DefaultFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
