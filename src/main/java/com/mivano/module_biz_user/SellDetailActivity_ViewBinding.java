/*
 * Connects SellDetailActivity's @BindView fields to the views of its layout and wires the copy
 * button to onClickCopyOrderNum. Each lookup is by id under the source view. Through ButterKnife's
 * required-view helpers, a missing view or one of the wrong type throws, so the layout must hold
 * every id listed. unbind reverses the work: it nulls each field and detaches the click listener,
 * and it may run only once.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.titlebar.XTitleBar;

public class SellDetailActivity_ViewBinding implements Unbinder {
  private SellDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewCopy;

  @UiThread
  public SellDetailActivity_ViewBinding(SellDetailActivity target) {
    // For an activity the window's decor view is the root, so every view of the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellDetailActivity_ViewBinding(final SellDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mTvApplySellTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_sell_time, "field 'mTvApplySellTime'", TextView.class);
    target.mTvAmountArrive = Utils.findRequiredViewAsType(source, R.id.tv_amount_arrive, "field 'mTvAmountArrive'", TextView.class);
    target.mTvSellFee = Utils.findRequiredViewAsType(source, R.id.tv_sell_fee, "field 'mTvSellFee'", TextView.class);
    target.mTvSellTips = Utils.findRequiredViewAsType(source, R.id.tv_sell_tips, "field 'mTvSellTips'", TextView.class);
    target.mIvProgressTwo = Utils.findRequiredViewAsType(source, R.id.iv_progress_two, "field 'mIvProgressTwo'", ImageView.class);
    target.mTvSellingTime = Utils.findRequiredViewAsType(source, R.id.tv_selling_time, "field 'mTvSellingTime'", TextView.class);
    // Bound as a plain View, so no type check or cast is made.
    target.mViewDividerSchedule = Utils.findRequiredView(source, R.id.view_divider_schedule, "field 'mViewDividerSchedule'");
    target.mTvSellFailCase = Utils.findRequiredViewAsType(source, R.id.tv_sell_result_fail_case, "field 'mTvSellFailCase'", TextView.class);
    target.mIvProgressThree = Utils.findRequiredViewAsType(source, R.id.iv_progress_three, "field 'mIvProgressThree'", ImageView.class);
    target.mTvSellResult = Utils.findRequiredViewAsType(source, R.id.tv_sell_result, "field 'mTvSellResult'", TextView.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    target.mTvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'mTvCardNo'", TextView.class);
    target.mTvCardBank = Utils.findRequiredViewAsType(source, R.id.tv_card_bank, "field 'mTvCardBank'", TextView.class);
    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'mTvOrderCreateTime'", TextView.class);
    // One lookup serves both the field and the click handler; the description names both, so an
    // error message points at either use.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onClickCopyOrderNum'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    viewCopy = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it
    // after the current one, so a fast double tap runs the copy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyOrderNum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellDetailActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity afterward.
    this.target = null;

    target.mTitleBar = null;
    target.mTvApplySellTime = null;
    target.mTvAmountArrive = null;
    target.mTvSellFee = null;
    target.mTvSellTips = null;
    target.mIvProgressTwo = null;
    target.mTvSellingTime = null;
    target.mViewDividerSchedule = null;
    target.mTvSellFailCase = null;
    target.mIvProgressThree = null;
    target.mTvSellResult = null;
    target.mTvCardName = null;
    target.mTvCardNo = null;
    target.mTvCardBank = null;
    target.mTvOrderAmount = null;
    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.mTvOrderNo = null;
    target.mTvOrderCreateTime = null;
    target.mTvCopy = null;

    // Removes the listener, whose closure holds the activity, from the copy view.
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
