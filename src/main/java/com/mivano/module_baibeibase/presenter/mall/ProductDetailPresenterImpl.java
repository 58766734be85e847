/*
 * Loads one product's detail for the view and splits the response into banner pictures, product
 * info, the full model and a fixed set of flag labels. The product ID comes from the view; an
 * empty ID shows a toast and sends no request. A failed request is reported only through
 * onFailedProductDetail.
 */
package com.mivano.module_baibeibase.presenter.mall;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IMallApi;
import com.mivano.module_baibeibase.model.ResProductDetailModel;
import com.mivano.module_baibeibase.model.ResProductFlagModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailPresenterImpl extends BasePresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {

    protected IMallApi mMallApi;

    public ProductDetailPresenterImpl(ProductDetailContract.View view) {
        super(view);

        mMallApi = BramerelApi.getInstance().getMallApi();
    }

    @Override
    public void start() {
        getProductDetail();
    }

    @Override
    public void getProductDetail() {
        String productId = mView.getProductId();
        if (TextUtils.isEmpty(productId)) {
            // Returns before subscribing, so no callback reaches the view for this call.
            Toast.makeText(mContext, "产品ID为空", Toast.LENGTH_SHORT).show();
            return;
        }

        createObservable(mMallApi.getProductDetail(productId))
                .subscribe(new BramerelApiDefaultObserver<ResProductDetailModel, ProductDetailContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull ProductDetailContract.View view, String msg) {
                        view.onFailedProductDetail(msg);
                    }

                    @Override
                    protected void accept(@NonNull ProductDetailContract.View view, ResProductDetailModel model) {
                        // The callbacks run in this order: banner, info, whole model, then flags.
                        view.onShowBanner(model.getProductPicList());
                        view.onShowDetail(model.getProductInfo());
                        view.onSuccessProductDetail(model);
                        // The flags are built locally rather than taken from the response, so
                        // every successful load shows the same three labels.
                        view.onSuccessListFlagModel(getListFlagModel());
                    }
                });
    }

    /**
     * Returns a new list on each call, holding three labels in a fixed order, so changes the view
     * makes to it do not carry over to later loads.
     */
    private List<ResProductFlagModel> getListFlagModel() {
        List<ResProductFlagModel> list = new ArrayList<>();
        ResProductFlagModel model = new ResProductFlagModel("正品保障");
        list.add(model);
        model = new ResProductFlagModel("假一赔十");
        list.add(model);
        model = new ResProductFlagModel("及时配送");
        list.add(model);
        return list;
    }

    @Override
    public void getProductDetailDes() {
    }
}
