/*
 * Connects ProductListAllActivity's six view fields to its layout and sends taps on iv_back_top
 * and ll_search_all to onClickBackTop and onClickSearch. The two clicked views are kept so unbind
 * can remove their listeners after it nulls the fields. unbind may run only once.
 */
package com.mivano.module_biz_mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.titlebar.XTitleBar;

public class ProductListAllActivity_ViewBinding implements Unbinder {
  private ProductListAllActivity target;

  private View view17e3;

  private View view1638;

  @UiThread
  public ProductListAllActivity_ViewBinding(ProductListAllActivity target) {
    // Searching from the decor view requires the activity's layout to be set already, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListAllActivity_ViewBinding(final ProductListAllActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or of the wrong class; the
    // quoted text only labels that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mRecyclerViewType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRecyclerViewType'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    // iv_back_top is both the mIvBackTop field and a click target, so it is found once, cast for
    // the field, and stored in view17e3 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClickBackTop'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    view17e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackTop();
      }
    });
    // ll_search_all has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_search_all, "method 'onClickSearch'");
    view1638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAllActivity target = this.target;
    // Nulling target before the cleanup makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerViewType = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlEmpty = null;
    target.mIvBackTop = null;

    // The anonymous listeners captured target, so they are detached as well.
    view17e3.setOnClickListener(null);
    view17e3 = null;
    view1638.setOnClickListener(null);
    view1638 = null;
  }
}
