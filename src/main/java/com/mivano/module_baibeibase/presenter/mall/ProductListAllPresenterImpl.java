/*
 * Adds a category list request to the paged product list presenter; start fetches the categories
 * and then starts the first page through the parent.
 */
package com.mivano.module_baibeibase.presenter.mall;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.model.ResMallTypeModel;

import java.util.List;

public class ProductListAllPresenterImpl extends ProductListPresenterImpl implements ProductListAllContract.Presenter {

    public ProductListAllPresenterImpl(ProductListAllContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        // The type request is subscribed before paging starts, and neither waits on the other.
        getProductTypeList();
        super.start();
    }

    @Override
    public void getProductTypeList() {
        createObservable(mMallApi.getProductTypeList())
                .subscribe(new BramerelApiDefaultObserver<List<ResMallTypeModel>, ProductListAllContract.View>((ProductListAllContract.View) mView) {
                    @Override
                    protected void onError(@NonNull ProductListAllContract.View view, String msg) {
                        view.onFailedGetType(msg);
                    }

                    @Override
                    protected void accept(@NonNull ProductListAllContract.View view, List<ResMallTypeModel> list) {
                        view.onSuccessGetType(list);
                    }
                });
    }
}
