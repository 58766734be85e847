/*
 * Extends the product list contract with a category fetch: the presenter gains getProductTypeList,
 * and the view gains matching success and failure callbacks for the category list.
 */
package com.mivano.module_baibeibase.presenter.mall;

import com.mivano.module_baibeibase.model.ResMallTypeModel;

import java.util.List;

public interface ProductListAllContract {

    interface View extends ProductListContract.View {

        void onFailedGetType(String msg);

        void onSuccessGetType(List<ResMallTypeModel> list);
    }

    interface Presenter extends ProductListContract.Presenter {

        void getProductTypeList();
    }

}
