/*
 * Binds the fragment's refresh layout, RecyclerView and empty layout from a given root view, and
 * clears those fields again in unbind.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_widget.listview.CommonRefreshLayout;

public class CardBagListOverdueFragment_ViewBinding implements Unbinder {
  private CardBagListOverdueFragment target;

  @UiThread
  public CardBagListOverdueFragment_ViewBinding(CardBagListOverdueFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayEmpty = Utils.findRequiredView(source, R.id.fl_empty_all, "field 'mLayEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBagListOverdueFragment target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call fails at the check above instead of
    // clearing again.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLayEmpty = null;
  }
}
