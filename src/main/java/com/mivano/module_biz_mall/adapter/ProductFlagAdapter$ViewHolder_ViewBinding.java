/*
 * Finds the tv_flag text view in the row and assigns it to the holder's mTvFlag. Unbind drops that
 * reference and the stored target, and a repeated unbind throws IllegalStateException because
 * target is already null.
 */
package com.mivano.module_biz_mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_biz_mall.R;

public class ProductFlagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductFlagAdapter.ViewHolder target;

  @UiThread
  public ProductFlagAdapter$ViewHolder_ViewBinding(ProductFlagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the row has no
    // tv_flag view of type TextView.
    target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFlagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFlag = null;
  }
}
