/*
 * Connects InviteFriendActivity's title bar, code text and QR image fields to views found in the
 * layout, and routes clicks on the copy button and the two WeChat buttons to the activity's
 * handlers. The constructor does every lookup at once. unbind reverses this, clearing the fields
 * and listeners so the activity's views can be released.
 */
package com.mivano.module_biz_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.titlebar.XTitleBar;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View viewCopy;

  private View viewWechat;

  private View viewWechatFriend;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // With no root given, lookups search the whole window from the decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view type fails here instead of leaving a null
    // field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvCode'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickCopy'");
    viewCopy = view;
    // A debounced listener, so a fast double tap calls the handler once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClickShareWechat'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_friend, "method 'onClickShareFriend'");
    viewWechatFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareFriend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvCode = null;
    target.mIvCode = null;

    // Removing each listener stops the views from keeping a reference back to the activity.
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWechatFriend.setOnClickListener(null);
    viewWechatFriend = null;
  }
}
