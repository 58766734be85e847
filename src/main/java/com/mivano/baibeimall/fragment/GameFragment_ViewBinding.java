/*
 * Copies the title TextView into the fragment and routes its clicks to onClickTitle through a
 * debouncing listener. Unbind clears the field and removes the listener.
 */
package com.mivano.baibeimall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.baibeimall.R;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  private View titleView;

  @UiThread
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method, and it fails at once if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTtile' and method 'onClickTitle'");
    target.mTvTtile = Utils.castView(view, R.id.tv_title, "field 'mTvTtile'", TextView.class);
    // Kept so unbind can detach the listener. That listener captures the fragment, so it would
    // otherwise stay reachable from the view.
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitle();
      }
    });
  }

  @Override
  @CallSuper 
  public void unbind() {
    GameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the field twice.
    this.target = null;

    target.mTvTtile = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
