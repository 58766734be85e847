/*
 * ButterKnife binding for CardBagItemUsedRecodeAdapter.Holder. The constructor looks up four
 * TextViews in the item view by id and assigns them to the holder's fields, and unbind clears them
 * again. The stored target lets unbind succeed only once.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_baibeibase.R;

public class CardBagItemUsedRecodeAdapter$Holder_ViewBinding implements Unbinder {
  private CardBagItemUsedRecodeAdapter.Holder target;

  @UiThread
  public CardBagItemUsedRecodeAdapter$Holder_ViewBinding(CardBagItemUsedRecodeAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or its view is not a
    // TextView, so the item layout must contain all four ids.
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'mTvExpenditure'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBagItemUsedRecodeAdapter.Holder target = this.target;
    // A second unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNo = null;
    target.mTvExpenditure = null;
    target.mTvTime = null;
    target.mTvBalance = null;
  }
}
