/*
 * Binds the views of a MyFragment layout to the fragment's fields and sends clicks to its handler
 * methods, through ButterKnife's Unbinder contract. The constructor looks up each view in the
 * given source view and stores the views the fragment needs as fields. It also attaches debounced
 * click listeners that call the matching onClick method on the fragment. Each view that gets a
 * listener is also kept in a field of this class so unbind can detach it later. unbind may run
 * only once; it clears the fragment's fields and every listener.
 */
package com.mivano.baibeimall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.baibeimall.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyFragment target;

  /**
   * Each view field below holds one view that received a click listener, kept only so unbind can
   * remove that listener and drop the reference.
   */
  private View view2131230977;

  private View view2131230948;

  private View view2131231229;

  private View view2131230978;

  private View view2131230980;

  private View view2131230979;

  private View view2131230961;

  private View view2131230987;

  private View view2131230960;

  private View view2131231061;

  private View view2131230981;

  private View view2131230986;

  /**
   * Must run on the UI thread after the fragment's layout exists, since every lookup goes through
   * source. Required lookups throw with the quoted description when a view is missing or has the
   * wrong type, so a layout that lacks one fails here rather than later with a null field.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.mIvAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'mIvAvator'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The login view is looked up once and used twice: it is cast into mTvLogin and also given the
    // listener that calls onClickLogin.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view2131230977 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous accepted click
    // has been re-enabled on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    target.mTvBalanceGold = Utils.findRequiredViewAsType(source, R.id.tv_balance_gold, "field 'mTvBalanceGold'", TextView.class);
    target.mTvBalanceRed = Utils.findRequiredViewAsType(source, R.id.tv_balance_red, "field 'mTvBalanceRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_balance_card, "field 'mClBalanceCard' and method 'onClickBalanceCard'");
    target.mClBalanceCard = Utils.castView(view, R.id.cl_balance_card, "field 'mClBalanceCard'", ConstraintLayout.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBalanceCard();
      }
    });
    target.mTvBalanceCard = Utils.findRequiredViewAsType(source, R.id.tv_balance_card, "field 'mTvBalanceCard'", TextView.class);
    // From here on most rows are only click targets, and the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onClickCustomerService'");
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomerService();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blance_gold, "method 'onClickGold'");
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGold();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance_red, "method 'onClickRed'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_recode, "method 'onClickOrderRecode'");
    view2131230979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderRecode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_recode, "method 'onClickSellRecode'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSellRecode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manager_addr, "method 'onClickManagerAddr'");
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickManagerAddr();
      }
    });
    // ll_broker and view_debug are optional. findViewById returns null when the layout lacks them,
    // and then no listener is set and the matching field of this class stays null.
    view = source.findViewById(R.id.ll_broker);
    if (view != null) {
      view2131230960 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickBroker();
        }
      });
    }
    view = source.findViewById(R.id.view_debug);
    if (view != null) {
      view2131231061 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickDebug();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.ll_help_center, "method 'onClickHelpCenter'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClickSetting'");
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
  }

  /**
   * target is read and then set to null first, so a second call throws IllegalStateException
   * instead of touching a fragment whose binding is already gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it no longer references views from this layout.
    target.mIvAvator = null;
    target.mTvName = null;
    target.mTvLogin = null;
    target.mTvBalanceGold = null;
    target.mTvBalanceRed = null;
    target.mClBalanceCard = null;
    target.mTvBalanceCard = null;

    // Each listener is removed before its view is dropped, because the anonymous listener holds
    // the fragment and would keep it reachable from the view.
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    // The optional views may never have been found, so they are checked for null, matching the
    // conditional lookups in the constructor.
    if (view2131230960 != null) {
      view2131230960.setOnClickListener(null);
      view2131230960 = null;
    }
    if (view2131231061 != null) {
      view2131231061.setOnClickListener(null);
      view2131231061 = null;
    }
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
  }
}
