/*
 * Connects AddressActivity's annotated fields and click handlers to views found under a source
 * view, and undoes that in unbind. The one-argument constructor uses the activity window's decor
 * view as the source. Every lookup is required, so a layout without one of these ids fails at bind
 * time. The two clickable views are kept in view1 and view2 so unbind can remove their listeners.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * The ll_area view, kept so unbind can detach its click listener.
   */
  private View view1;

  /**
   * The fl_save view, kept for the same reason as view1.
   */
  private View view2;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'mEtName'", ClearEditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mEtMobile'", ClearEditText.class);
    target.mEtAddrDetail = Utils.findRequiredViewAsType(source, R.id.cet_addr_detail, "field 'mEtAddrDetail'", ClearEditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onClickArea'");
    view1 = view;
    // A debouncing listener drops clicks that arrive too soon after one already handled, so a
    // quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_save, "method 'onClickSave'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // Clearing target here lets unbind run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtAddrDetail = null;
    target.mTvArea = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
