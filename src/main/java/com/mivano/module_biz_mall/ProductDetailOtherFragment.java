/*
 * Shows a product's description as two tabbed pages: an HTML detail page and a list of labelled
 * text rows. initSubData creates the presenter, reads the product id from the arguments and starts
 * the description request; getProductId hands that id back through the View contract. When
 * onSuccessProductDetailDes runs, it stores the model, builds both child pages from it, links the
 * tab bar and pager, and sets the adapter. The failure callbacks and the separate image and text
 * callbacks are left empty.
 */
package com.mivano.module_biz_mall;

import android.os.Bundle;
import android.support.design.widget.RaeTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResProductDetailDesModel;
import com.mivano.module_baibeibase.model.ResProductDetailDesTxtModel;
import com.mivano.module_baibeibase.presenter.mall.ProductDetailDecContract;
import com.mivano.module_baibeibase.presenter.mall.ProductDetailDesPresenterImpl;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;
import com.mivano.module_baibeibase.ui.DefaultFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailOtherFragment extends BramerelBaseFragment implements ProductDetailDecContract.View {

    ProductDetailDecContract.Presenter mPresenter;

    @BindView(R2.id.tl) RaeTabLayout mTabLayout;
    @BindView(R2.id.vp) ViewPager mViewPager;

    String mProductId;

    DefaultFragmentAdapter mAdapter;

    List<Fragment> mListFrag = new ArrayList<>();

    /**
     * The id is stored under the key "productId", which initSubData reads back, so both keys must
     * stay the same.
     */
    public static ProductDetailOtherFragment newInstance(String productId){
        Bundle bundle = new Bundle();
        bundle.putString("productId",productId);
        ProductDetailOtherFragment fragment = new ProductDetailOtherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Assigned only in onSuccessProductDetailDes; getListTxt dereferences it, so it must not run
     * before that callback.
     */
    ResProductDetailDesModel mModel;

    @Override protected void initSubData() {
        mPresenter = new ProductDetailDesPresenterImpl(this);
        // The id is read before the request starts, so getProductId already returns it if the
        // presenter asks for it during getProductDetailDes. getArguments() holds the id only when
        // the fragment was built by newInstance.
        mProductId = getArguments().getString("productId");
        mPresenter.getProductDetailDes();
    }

    @Override protected void initView() {
    }

    @Override protected int getContextView() {
        return R.layout.fm_product_detail_des;
    }


    /**
     * Empty or null fields are skipped, so the list holds 0 to 8 rows.
     */
    private ArrayList<ResProductDetailDesTxtModel> getListTxt(){
        // Rows keep a fixed order: name, brand, classify, spec, material, weight, place, repair.
        // For example, if only productName and weight are set, the list has two rows with the name
        // first.
        ArrayList<ResProductDetailDesTxtModel> list = new ArrayList<>();
        if( !TextUtils.isEmpty(mModel.productName) )
            list.add(new ResProductDetailDesTxtModel("商品名称：",mModel.productName));
        if( !TextUtils.isEmpty(mModel.brandName) )
            list.add(new ResProductDetailDesTxtModel("商品品牌：",mModel.brandName));
        if( !TextUtils.isEmpty(mModel.classifyName) )
            list.add(new ResProductDetailDesTxtModel("商品分类：",mModel.classifyName));
        if( !TextUtils.isEmpty(mModel.spec) )
            list.add(new ResProductDetailDesTxtModel("商品单位：",mModel.spec));
        if( !TextUtils.isEmpty(mModel.material) )
            list.add(new ResProductDetailDesTxtModel("商品材质：",mModel.material));
        if( !TextUtils.isEmpty(mModel.weight) )
            list.add(new ResProductDetailDesTxtModel("商品重量：",mModel.weight));
        if( !TextUtils.isEmpty(mModel.place) )
            list.add(new ResProductDetailDesTxtModel("产地：",mModel.place));
        if( !TextUtils.isEmpty(mModel.repair) )
            list.add(new ResProductDetailDesTxtModel("保修期：",mModel.repair));
        return list;
    }

    @Override public String getProductId() {
        return mProductId;
    }

    @Override public void onSuccessProductDetailDes(ResProductDetailDesModel mModel) {
        this.mModel = mModel;

        // Page 0 is the HTML detail page and page 1 is the text list, so setCurrentItem(0) opens
        // on the HTML page.
        mListFrag.add(ProductDetailImgDesV2Fragment.newInstanceByHtml(mModel.details));
        mListFrag.add(ProductDetailTxtDesFragment.newInstance(getListTxt()));

        // getChildFragmentManager is used because the pages live inside this fragment.
        mAdapter = new DefaultFragmentAdapter(getChildFragmentManager(),mListFrag);
        // These two listeners link the tabs and pager both ways: picking a tab moves the pager,
        // and swiping a page moves the tab selection.
        mTabLayout.addOnTabSelectedListener(new RaeTabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mViewPager.addOnPageChangeListener(new RaeTabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
    }

    @Override public void onSuccessProductDetailDesImg(String html) {
    }

    @Override public void onFailedProductDetailDes(String message) {

    }

    @Override public void onSuccessProductDetailDesTxt(List<ResProductDetailDesTxtModel> list) {

    }

    @Override public void onFailedProductDetailDesImg(String message) {

    }

    @Override public void onFailedProductDetailDesTxt(String message) {

    }

    @Override public boolean onHandleBack(String key) {
        return false;
    }
}
