/*
 * Binds the normal card list fragment's views and click handlers from its root view. The overdue
 * row, balance text, refresh layout, recycler view and empty layout are stored into the fragment's
 * fields. The overdue, instructions, buy card and exchange card views forward taps through
 * debouncing listeners to their fragment methods, which filters quick repeat taps. Those four
 * clickable views are also kept here so unbind can detach their listeners. unbind clears the
 * fields and listeners and may run only once; a second call throws IllegalStateException.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.listview.CommonRefreshLayout;

public class CardBagListNormalFragment_ViewBinding implements Unbinder {
  private CardBagListNormalFragment target;

  /**
   * The four views below are held only to undo their click listeners in unbind.
   */
  private View overdueClickView;

  private View instructionsClickView;

  private View buyCardClickView;

  private View exchangeCardClickView;

  @UiThread
  public CardBagListNormalFragment_ViewBinding(final CardBagListNormalFragment target,
      View source) {
    this.target = target;

    View view;
    // ll_overdue is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_overdue, "field 'mLlOverdue' and method 'onClickOverdue'");
    target.mLlOverdue = Utils.castView(view, R.id.ll_overdue, "field 'mLlOverdue'", LinearLayout.class);
    overdueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOverdue();
      }
    });
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // Bound as a plain View with no cast, since only its visibility is changed.
    target.mLayEmpty = Utils.findRequiredView(source, R.id.fl_empty_all, "field 'mLayEmpty'");
    // Instructions, buy card and exchange card have click methods but no fragment field; the
    // binding's own reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.tv_instructions, "method 'onClickInstructions'");
    instructionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstructions();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_buy_card, "method 'onClickBuyCard'");
    buyCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuyCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_exchange_card, "method 'onClickExchangeCard'");
    exchangeCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchangeCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBagListNormalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above.
    this.target = null;

    target.mLlOverdue = null;
    target.mTvBalance = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLayEmpty = null;

    // Detaching the listeners stops the views from holding the fragment through the captured
    // target.
    overdueClickView.setOnClickListener(null);
    overdueClickView = null;
    instructionsClickView.setOnClickListener(null);
    instructionsClickView = null;
    buyCardClickView.setOnClickListener(null);
    buyCardClickView = null;
    exchangeCardClickView.setOnClickListener(null);
    exchangeCardClickView = null;
  }
}
