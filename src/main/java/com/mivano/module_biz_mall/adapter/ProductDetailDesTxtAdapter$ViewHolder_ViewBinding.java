/*
 * Looks up the tv_key and tv_value text views in the row view and stores them in the holder's
 * mTvKey and mTvValue fields; unbind nulls both fields and the stored target.
 */
package com.mivano.module_biz_mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_biz_mall.R;

public class ProductDetailDesTxtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetailDesTxtAdapter.ViewHolder target;

  @UiThread
  public ProductDetailDesTxtAdapter$ViewHolder_ViewBinding(
      ProductDetailDesTxtAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailDesTxtAdapter.ViewHolder target = this.target;
    // Throws if unbind runs a second time, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvKey = null;
    target.mTvValue = null;
  }
}
