/*
 * Fills the six view fields of a card row holder from its item view; unbind nulls them again and
 * may run only once. Five views are required and throw if missing. iv_state is looked up with
 * findOptionalViewAsType, so a row layout without it leaves mIvState null instead of failing. The
 * adapter touches that field only for overdue rows.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CardBagListAdapter$Holder_ViewBinding implements Unbinder {
  private CardBagListAdapter.Holder target;

  @UiThread
  public CardBagListAdapter$Holder_ViewBinding(CardBagListAdapter.Holder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mFlRecode = Utils.findRequiredViewAsType(source, R.id.fl_recode, "field 'mFlRecode'", FrameLayout.class);
    // Optional lookup: returns null rather than throwing when the inflated row has no iv_state.
    target.mIvState = Utils.findOptionalViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBagListAdapter.Holder target = this.target;
    // Clearing the target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvValue = null;
    target.mTvTime = null;
    target.mTvBalance = null;
    target.mFlRecode = null;
    target.mIvState = null;
  }
}
