/*
 * Looks up the order number and state text views in a header row and assigns them to an
 * OrderListHeaderViewHolder, and unbind nulls both fields, throwing IllegalStateException on a
 * second call. It has no parent binding, matching the header holder, which extends
 * AbsBaseViewHolder rather than CommonViewHolder.
 */
package com.mivano.module_biz_shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopCarAdapter$OrderListHeaderViewHolder_ViewBinding implements Unbinder {
    private ShopCarAdapter.OrderListHeaderViewHolder target;

    @UiThread
    public ShopCarAdapter$OrderListHeaderViewHolder_ViewBinding(ShopCarAdapter.OrderListHeaderViewHolder target, View source) {
        this.target = target;

        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCarAdapter.OrderListHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOrderNo = null;
        target.mTvState = null;
    }
}
