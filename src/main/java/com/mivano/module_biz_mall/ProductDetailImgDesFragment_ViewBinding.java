/*
 * Connects ProductDetailImgDesFragment's text field to the "tv" view of a given root. unbind
 * clears that field and throws if it is called a second time.
 */
package com.mivano.module_biz_mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailImgDesFragment_ViewBinding implements Unbinder {
  private ProductDetailImgDesFragment target;

  @UiThread
  public ProductDetailImgDesFragment_ViewBinding(ProductDetailImgDesFragment target, View source) {
    this.target = target;

    // Throws if the root has no TextView with this id.
    target.mTvHmtl = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTvHmtl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailImgDesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHmtl = null;
  }
}
