/*
 * Binds the tv_type text view of a MallTypeViewHolder to its mTvType field when constructed, and
 * clears that field on unbind so the holder stops referencing the view.
 */
package com.mivano.module_biz_mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_biz_mall.R;

public class MallTypeAdapter$MallTypeViewHolder_ViewBinding implements Unbinder {
  private MallTypeAdapter.MallTypeViewHolder target;

  @UiThread
  public MallTypeAdapter$MallTypeViewHolder_ViewBinding(MallTypeAdapter.MallTypeViewHolder target,
      View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallTypeAdapter.MallTypeViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
  }
}
