/*
 * Hosts the card bag screen, reached by route /user/balance_card, in the fl_container frame. The
 * frame holds a normal-card fragment and, once asked for, an overdue-card fragment. initView adds
 * the normal fragment unless one was restored under its tag. jumpToCardBagListOverdue then hides
 * the normal fragment and shows the overdue one. The first time, it also adds the overdue fragment
 * and records the step on the back stack, so back undoes it.
 */
package com.mivano.module_biz_user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;

@Route(path = "/user/balance_card")
public class CardBagListActivity extends BramerelBaseActivity {
    @Override
    protected int getContextView() {
        return R.layout.activity_card_all;
    }

    @Override
    protected boolean isStatisticActivity() {
        return false;
    }

    /**
     * Set by initView and hidden by jumpToCardBagListOverdue, so the jump relies on initView
     * having run.
     */
    Fragment mFragCarBagListNormal;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The normal list is added first and is never put on the back stack, so back from it
        // leaves the activity. A recreated activity keeps the one its fragments restored.
        mFragCarBagListNormal = mFragmentManager.findFragmentByTag(CardBagListNormalFragment.class.getSimpleName());
        // On recreation the restored fragment is reused; adding another would stack two normal
        // lists in the same frame.
        if (mFragCarBagListNormal != null) {
            return;
        }
        mFragCarBagListNormal = new CardBagListNormalFragment();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The tag is the simple class name, the same key findFragmentByTag uses above to find it
        // again.
        transaction.add(R.id.fl_container, mFragCarBagListNormal, mFragCarBagListNormal.getClass().getSimpleName());
        transaction.show(mFragCarBagListNormal).commit();
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        super.initDataSub(savedInstanceState);
    }

    /**
     * Called from the normal fragment's overdue row. On the first call the overdue fragment is
     * created, added and pushed on the back stack together with the hide and show. Pressing back
     * reverses that whole step: the overdue fragment is removed and the normal one shown again, so
     * the next call creates a new one. If an overdue fragment is still found by tag, only the hide
     * and show run, with no back stack entry.
     */
    public void jumpToCardBagListOverdue() {
        Fragment fragment = mFragmentManager.findFragmentByTag(CardBagListOverdueFragment.class.getSimpleName());
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (fragment == null) {
            fragment = new CardBagListOverdueFragment();
            transaction.add(R.id.fl_container, fragment, fragment.getClass().getSimpleName());
            transaction.addToBackStack(null);
        }
        transaction.hide(mFragCarBagListNormal).show(fragment).commit();
    }
}
