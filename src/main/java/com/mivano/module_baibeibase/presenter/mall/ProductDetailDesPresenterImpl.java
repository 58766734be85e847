/*
 * Loads one product's description and fans the result out to three view callbacks: the raw model,
 * a list of text rows built from its non-empty fields, and the image URL from its details field.
 * The product ID is read from the view on each call, and an empty ID stops the request with a
 * toast. A failure sends the same message to all three failure callbacks.
 */
package com.mivano.module_baibeibase.presenter.mall;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IMallApi;
import com.mivano.module_baibeibase.model.ResProductDetailDesModel;
import com.mivano.module_baibeibase.model.ResProductDetailDesTxtModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailDesPresenterImpl extends BasePresenter<ProductDetailDecContract.View> implements ProductDetailDecContract.Presenter {

    protected IMallApi mMallApi;

    public ProductDetailDesPresenterImpl(ProductDetailDecContract.View view) {
        super(view);

        mMallApi = BramerelApi.getInstance().getMallApi();
    }

    @Override
    public void start() {
        getProductDetailDes();
    }

    @Override
    public void getProductDetailDes() {
        String productId = mView.getProductId();
        if (TextUtils.isEmpty(productId)) {
            // The toast uses mContext from BasePresenter; no failure callback runs in this case,
            // so the view gets no error state.
            Toast.makeText(mContext, "产品ID为空", Toast.LENGTH_SHORT).show();
            return;
        }

        createObservable(mMallApi.getProductDetailOther(productId))
                .subscribe(new BramerelApiDefaultObserver<ResProductDetailDesModel, ProductDetailDecContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull ProductDetailDecContract.View view, String msg) {
                        // Each branch checks the view for null first and does nothing when it is
                        // null.
                        if (view == null) {
                            return;
                        }

                        view.onFailedProductDetailDes(msg);
                        view.onFailedProductDetailDesTxt(msg);
                        view.onFailedProductDetailDesImg(msg);
                    }

                    @Override
                    protected void accept(@NonNull ProductDetailDecContract.View view, ResProductDetailDesModel model) {
                        if (view == null) {
                            return;
                        }

                        view.onSuccessProductDetailDes(model);
                        // The callbacks run in this order: raw model, text rows, then image URL.
                        view.onSuccessProductDetailDesTxt(getListTxt(model));
                        view.onSuccessProductDetailDesImg(model.details);
                    }
                });
    }

    /**
     * Builds label-and-value rows in a fixed order from nine string fields, skipping any field
     * that TextUtils.isEmpty reports as null or empty. Example: with only productNo and weight
     * set, the list has two rows, the number first and then the weight; with none set, an empty
     * list is returned, never null.
     */
    private List<ResProductDetailDesTxtModel> getListTxt(ResProductDetailDesModel model) {
        List<ResProductDetailDesTxtModel> list = new ArrayList<>();
        //"商品编号"
        if (!TextUtils.isEmpty(model.productNo)) {
            // Each label already ends with a full-width colon, so the view can show the label and
            // value side by side without adding one.
            list.add(new ResProductDetailDesTxtModel("商品编号：", model.productNo));
        }

        //"商品名称"
        if (!TextUtils.isEmpty(model.productName)) {
            list.add(new ResProductDetailDesTxtModel("商品名称：", model.productName));
        }

        //"商品品牌"
        if (!TextUtils.isEmpty(model.brandName)) {
            list.add(new ResProductDetailDesTxtModel("商品品牌：", model.brandName));
        }

        //"商品分类"
        if (!TextUtils.isEmpty(model.classifyName)) {
            list.add(new ResProductDetailDesTxtModel("商品分类：", model.classifyName));
        }

        //"商品单位"
        if (!TextUtils.isEmpty(model.spec)) {
            list.add(new ResProductDetailDesTxtModel("商品单位：", model.spec));
        }

        //"商品材质"
        if (!TextUtils.isEmpty(model.material)) {
            list.add(new ResProductDetailDesTxtModel("商品材质：", model.material));
        }

        //"商品重量"
        if (!TextUtils.isEmpty(model.weight)) {
            list.add(new ResProductDetailDesTxtModel("商品重量：", model.weight));
        }

        //"产地"
        if (!TextUtils.isEmpty(model.place)) {
            list.add(new ResProductDetailDesTxtModel("产地：", model.place));
        }

        //"保修期"
        if (!TextUtils.isEmpty(model.repair)) {
            list.add(new ResProductDetailDesTxtModel("保修期：", model.repair));
        }

        return list;
    }
}
