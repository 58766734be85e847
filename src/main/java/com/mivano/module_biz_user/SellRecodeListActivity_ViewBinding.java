/*
 * Wires the sell-record list screen's title bar, refresh layout, recycler view and empty-state
 * view from the layout into the activity's fields, and clears them again on unbind. Construction
 * must run on the UI thread before the activity reads those fields.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_widget.listview.CommonRefreshLayout;
import com.mivano.module_widget.titlebar.XTitleBar;

public class SellRecodeListActivity_ViewBinding implements Unbinder {
  private SellRecodeListActivity target;

  @UiThread
  public SellRecodeListActivity_ViewBinding(SellRecodeListActivity target) {
    // With no explicit root, the lookup searches the whole window's decor view, so the ids must
    // exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellRecodeListActivity_ViewBinding(SellRecodeListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The empty-state view is stored as a plain View, so no type check or cast is applied to it.
    target.mLayEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'mLayEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SellRecodeListActivity target = this.target;
    // A second unbind fails fast instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLayEmpty = null;
  }
}
