/*
 * ButterKnife binding for CardBagUseTipsAdapter.Holder that assigns the number and text TextViews
 * from the item view and clears them in unbind.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_baibeibase.R;

public class CardBagUseTipsAdapter$Holder_ViewBinding implements Unbinder {
  private CardBagUseTipsAdapter.Holder target;

  @UiThread
  public CardBagUseTipsAdapter$Holder_ViewBinding(CardBagUseTipsAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the item layout or its view is not a TextView.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBagUseTipsAdapter.Holder target = this.target;
    // unbind may run only once; a second call finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mTvContext = null;
  }
}
