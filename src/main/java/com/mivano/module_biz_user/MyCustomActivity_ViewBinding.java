/*
 * Connects MyCustomActivity's title bar, mobile search field, count text, refresh layout, list and
 * empty placeholder to views in the layout, and routes search-button clicks to onClickSerach.
 * Every view is looked up once in the constructor. unbind clears the six fields and the search
 * listener, so the views no longer refer back to the activity.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.listview.CommonRefreshLayout;
import com.mivano.module_widget.titlebar.XTitleBar;

public class MyCustomActivity_ViewBinding implements Unbinder {
  private MyCustomActivity target;

  private View viewSearch;

  @UiThread
  public MyCustomActivity_ViewBinding(MyCustomActivity target) {
    // Uses the window's decor view as the lookup root, so it works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomActivity_ViewBinding(final MyCustomActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view has a different type, instead of
    // leaving a null field for later code to trip on.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mEtMobile'", ClearEditText.class);
    target.mTvCustomCount = Utils.findRequiredViewAsType(source, R.id.tv_custom_count, "field 'mTvCustomCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSerach'");
    viewSearch = view;
    // Debounced, so rapid taps on search start only one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSerach();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtMobile = null;
    target.mTvCustomCount = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlEmpty = null;

    // Dropping the listener stops the search view from keeping a reference back to the activity.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
