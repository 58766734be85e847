/*
 * Binds ShopCarFragment's views to its fields and connects two click targets, through
 * ButterKnife's Unbinder contract: the bottom bar goes to onClickSel and the submit view to
 * onClickSubmit. unbind may be called only once; it clears both the fields and the listeners.
 */
package com.mivano.baibeimall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.baibeimall.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View view2131231062;

  private View view2131231286;

  /**
   * Every lookup here is required, so a layout that is missing one of these views, or holds one of
   * the wrong type, fails in the constructor.
   */
  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    target.mClMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'mClMain'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvSel = Utils.findRequiredViewAsType(source, R.id.iv_sel, "field 'mIvSel'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    // ll_bottom is both the mLLBottom field and the select-all click target.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLLBottom' and method 'onClickSel'");
    target.mLLBottom = Utils.castView(view, R.id.ll_bottom, "field 'mLLBottom'", LinearLayout.class);
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    view2131231286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  /**
   * Setting target to null first makes a second call throw. Removing the listeners also ends their
   * hold on the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClMain = null;
    target.mRecyclerView = null;
    target.mIvSel = null;
    target.mSwipeRefreshLayout = null;
    target.mFlEmpty = null;
    target.mLLBottom = null;

    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
