/*
 * Shows a product description given as an HTML string in a single TextView. newInstance stores the
 * string in the fragment arguments under "html", and initSubData reads it back and renders it with
 * Html.fromHtml.
 */
package com.mivano.module_biz_mall;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.ui.BramerelBaseFragment;

public class ProductDetailImgDesFragment extends BramerelBaseFragment {
    @BindView(R2.id.tv)
    TextView mTvHmtl;


    public static ProductDetailImgDesFragment newInstance(String html) {
        Bundle bundle = new Bundle();
        bundle.putString("html", html);
        ProductDetailImgDesFragment fragment = new ProductDetailImgDesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initSubData() {
        String html = getArguments().getString("html");
        // The markup is rendered into a plain TextView, so only the tags Html.fromHtml understands
        // take effect.
        mTvHmtl.setText(Html.fromHtml(html));
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_product_detail_des_img;
    }

    @Override
    protected void initView() {
    }

    @Override
    public boolean onHandleBack(String from) {
        // Returns false for every back event.
        return false;
    }
}
