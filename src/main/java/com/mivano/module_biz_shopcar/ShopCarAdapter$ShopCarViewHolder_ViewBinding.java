package com.mivano.module_biz_shopcar;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

/**
 * Adds the select, minus, count and plus views of a cart row on top of the common binding. The
 * constructor runs the parent first, so the four shared fields are bound before these, and unbind
 * clears its own four fields before letting the parent clear the shared ones.
 */
public class ShopCarAdapter$ShopCarViewHolder_ViewBinding extends ShopCarAdapter$CommonViewHolder_ViewBinding {
    /**
     * Held here with the narrower ShopCarViewHolder type because the parent's target field is
     * private and typed as CommonViewHolder.
     */
    private ShopCarAdapter.ShopCarViewHolder target;

    @UiThread
    public ShopCarAdapter$ShopCarViewHolder_ViewBinding(ShopCarAdapter.ShopCarViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.mIvSel = Utils.findRequiredViewAsType(source, R.id.iv_sel, "field 'mIvSel'", ImageView.class);
        target.mIvSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'mIvSub'", ImageView.class);
        target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
        target.mIvPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'mIvPlus'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopCarAdapter.ShopCarViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSel = null;
        target.mIvSub = null;
        target.mEtCount = null;
        target.mIvPlus = null;

        // Must run last. The parent's unbind is what releases the shared fields and the parent's
        // own target, so skipping it would leave them pointing at the row's views.
        super.unbind();
    }
}
