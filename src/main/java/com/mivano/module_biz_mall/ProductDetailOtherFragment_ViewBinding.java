/*
 * Finds the pager and tab layout in the fragment's inflated view and assigns them to its fields.
 * unbind sets those fields back to null.
 */
package com.mivano.module_biz_mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.RaeTabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailOtherFragment_ViewBinding implements Unbinder {
    private ProductDetailOtherFragment target;

    @UiThread
    public ProductDetailOtherFragment_ViewBinding(ProductDetailOtherFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view has no child with that id or the child has a
        // different type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", RaeTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailOtherFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
    }
}
