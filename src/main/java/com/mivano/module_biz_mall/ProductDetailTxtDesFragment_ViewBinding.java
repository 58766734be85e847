/*
 * Finds the RecyclerView with id rv in the fragment's inflated view and assigns it to the
 * fragment's field. unbind clears that field again.
 */
package com.mivano.module_biz_mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailTxtDesFragment_ViewBinding implements Unbinder {
    private ProductDetailTxtDesFragment target;

    @UiThread
    public ProductDetailTxtDesFragment_ViewBinding(ProductDetailTxtDesFragment target, View source) {
        this.target = target;

        // This throws if no view with id rv exists in source or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailTxtDesFragment target = this.target;
        // The target is nulled on the first call, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
