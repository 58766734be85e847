/*
 * Shows the order record as two tabbed pages, one OrderListFragment per list type. initView builds
 * the fragments, gives them to the ViewPager through an AbsFragmentAdapter whose titles come from
 * TITLES, links the TabLayout to the pager and then opens the page named by the "index" extra.
 */
package com.mivano.module_biz_shopcar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.presenter.shoppcar.OrderListContract;
import com.mivano.module_baibeibase.ui.AbsFragmentAdapter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单记录：购买 / 提货 两页；"index" 选开始的一页（0 购买，1 提货）。
 */
@Route(path = "/shopcar/order_list")
public class OrderListActivity extends BramerelBaseActivity {

    /**
     * Indexed by pager position, so its order must match the order in which initView adds the
     * fragments.
     */
    private static final String[] TITLES = {"购买", "提货"};

    @Override
    protected int getContextView() {
        return R.layout.activity_order_list;
    }

    @Override
    protected boolean isStatisticActivity() {
        // 两页各自统计（订单记录-购买 / 订单记录-提货）
        return false;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        // Position 0 is the buy list and position 1 the pick-up list.
        fragments.add(OrderListFragment.newInstance(OrderListContract.TYPE_BUYED));
        fragments.add(OrderListFragment.newInstance(OrderListContract.TYPE_EXCHANGE));
        ViewPager viewPager = findViewById(R.id.vp);
        viewPager.setAdapter(new AbsFragmentAdapter(mFragmentManager, fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tl);
        tabLayout.setupWithViewPager(viewPager);
        // Called after setupWithViewPager so the tabs follow the chosen page; without the extra it
        // stays on page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
