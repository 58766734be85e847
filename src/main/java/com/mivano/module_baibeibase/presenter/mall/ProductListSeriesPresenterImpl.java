/*
 * Serves the paged product list from the series endpoint, which receives only the classify field
 * of the condition and not its keyword; paging itself stays in the parent.
 */
package com.mivano.module_baibeibase.presenter.mall;

import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResMallTypeModel;

import io.reactivex.Observable;

import java.util.List;

public class ProductListSeriesPresenterImpl extends ProductListPresenterImpl {

    public ProductListSeriesPresenterImpl(ProductListContract.View view) {
        super(view);
    }

    @Override
    public Observable<List<ResMallModel>> createObservableForGetProductList(ResMallTypeModel condition, String pageIndex) {
        if (condition == null) {
            condition = new ResMallTypeModel();
        }

        return mMallApi.getProductListSeries("20", "" + pageIndex, condition.classify);
    }
}
