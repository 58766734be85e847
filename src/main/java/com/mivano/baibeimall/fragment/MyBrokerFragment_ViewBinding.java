/*
 * Connects MyBrokerFragment's layout views to its fields and click handlers, after the MyFragment
 * binding has been done by super. The constructor looks up each view by id and fails if a required
 * view is missing or has the wrong type. It keeps each clickable view so unbind can later detach
 * its listener. unbind may run once: it clears the fields and listeners, then lets the base clear
 * its own.
 */
package com.mivano.baibeimall.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.baibeimall.R;

public class MyBrokerFragment_ViewBinding extends MyFragment_ViewBinding {
    private MyBrokerFragment target;
    private View clientView;
    private View inviteView;
    private View sellView;

    @UiThread
    public MyBrokerFragment_ViewBinding(final MyBrokerFragment target, View source) {
        // The base binds the shared views first; this class then overwrites the fields it declares
        // again, such as mIvAvator.
        super(target, source);
        this.target = target;
        // Throws IllegalStateException naming the described field if the view is absent or not of
        // the given class.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mIvAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'mIvAvator'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_client, "field 'mLlClient' and method 'onClickMyCustom'");
        target.mLlClient = Utils.castView(view, R.id.ll_client, "field 'mLlClient'", LinearLayout.class);
        // Kept so unbind can remove the listener.
        clientView = view;
        // A debouncing listener ignores further clicks until the current one is handled, so a
        // quick double tap opens the page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMyCustom();
            }
        });
        target.mViewDividerClient = Utils.findRequiredView(source, R.id.view_divider_client, "field 'mViewDividerClient'");
        view = Utils.findRequiredView(source, R.id.ll_invite, "field 'mLlInvite' and method 'onClickInvite'");
        target.mLlInvite = Utils.castView(view, R.id.ll_invite, "field 'mLlInvite'", LinearLayout.class);
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInvite();
            }
        });
        target.mViewDividerInvite = Utils.findRequiredView(source, R.id.view_divider_invite, "field 'mViewDividerInvite'");
        target.mLlBroker = Utils.findRequiredViewAsType(source, R.id.ll_broker, "field 'mLlBroker'", LinearLayout.class);
        target.mViewDividerBroker = Utils.findRequiredView(source, R.id.view_divider_broker, "field 'mViewDividerBroker'");
        // tv_sell is bound only to a method, so no field is set.
        view = Utils.findRequiredView(source, R.id.tv_sell, "method 'onClickSell'");
        sellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSell();
            }
        });
    }

    @Override
    public void unbind() {
        MyBrokerFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so that a repeat call reaches the check above.
        this.target = null;
        target.mSwipeRefreshLayout = null;
        target.mIvAvator = null;
        target.mLlClient = null;
        target.mViewDividerClient = null;
        target.mLlInvite = null;
        target.mViewDividerInvite = null;
        target.mLlBroker = null;
        target.mViewDividerBroker = null;
        // Removing each listener drops the anonymous class's reference to the fragment.
        clientView.setOnClickListener(null);
        clientView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        sellView.setOnClickListener(null);
        sellView = null;
        // The base unbinds last and clears the fields it set.
        super.unbind();
    }
}
