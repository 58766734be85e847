/*
 * Binds the four views shared by the goods rows (logo, description, price and count text) from an
 * item view into a CommonViewHolder with ButterKnife, and clears them again on unbind. The
 * constructor fills the fields from source, and unbind may run only once, since a second call
 * finds target already null and throws.
 */
package com.mivano.module_biz_shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopCarAdapter$CommonViewHolder_ViewBinding implements Unbinder {
    private ShopCarAdapter.CommonViewHolder target;

    @UiThread
    public ShopCarAdapter$CommonViewHolder_ViewBinding(ShopCarAdapter.CommonViewHolder target, View source) {
        this.target = target;

        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvTotalNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCarAdapter.CommonViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at once instead of
        // touching the holder again.
        this.target = null;

        target.mIvLogo = null;
        target.mTvDes = null;
        target.mTvPrice = null;
        target.mTvTotalNum = null;
    }
}
