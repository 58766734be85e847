/*
 * Binds the product search screen's views, including the keyword box, to ProductSearchActivity's
 * fields. Taps on the back-to-top button go to onClickBackTop and taps on the search button go to
 * onClickSearch. When only the activity is passed, lookups go through its decor view. unbind
 * clears every field and both listeners, and may run once.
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

import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  /**
   * Both clickable views are held here so unbind can detach their listeners once target has been
   * cleared.
   */
  private View backTopView;

  private View searchView;

  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    // Throws if cet_key_word is missing or is not a ClearEditText, so the layout must provide one.
    target.mEtKeyWord = Utils.findRequiredViewAsType(source, R.id.cet_key_word, "field 'mEtKeyWord'", ClearEditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClickBackTop'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    backTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackTop();
      }
    });
    // tv_search has no field on the activity, so only a listener is attached; the view is kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
    searchView = view;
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
    ProductSearchActivity target = this.target;
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtKeyWord = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlEmpty = null;
    target.mIvBackTop = null;

    backTopView.setOnClickListener(null);
    backTopView = null;
    // The anonymous listeners hold the activity, so clearing them lets it go.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
