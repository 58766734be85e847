/*
 * Runs a paged product list through BramerelPageDataObservable. start and getProductList begin
 * paging, and loadMore asks for the next page. Each page request is built by
 * createObservableForGetProductList from the view's current condition, so subclasses change which
 * endpoint serves the pages by overriding that one method.
 */
package com.mivano.module_baibeibase.presenter.mall;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.api.IMallApi;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResMallTypeModel;
import com.mivano.module_baibeibase.ovservable.BramerelPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class ProductListPresenterImpl extends BasePresenter<ProductListContract.View> implements ProductListContract.Presenter {

    protected IMallApi mMallApi;
    protected BramerelPageDataObservable<ResMallModel> mPageObservable;

    public ProductListPresenterImpl(final ProductListContract.View view) {
        super(view);

        mMallApi = BramerelApi.getInstance().getMallApi();
        // The page observable is given the view and calls onCreateObserver with a page number; the
        // condition is read from the view for every page, so a changed filter applies to the next
        // request.
        mPageObservable = new BramerelPageDataObservable<ResMallModel>(view) {

            @Override
            protected Observable<List<ResMallModel>> onCreateObserver(int page) {
                return createObservableForGetProductList(view.getCondition(), "" + page);
            }

            @Override
            protected void onLoadDataComplete(List<ResMallModel> list) {
                super.onLoadDataComplete(list);
            }
        };
    }

    /**
     * A null condition is replaced by an empty ResMallTypeModel, so keyword and classify fall back
     * to that model's default field values.
     */
    protected Observable<List<ResMallModel>> createObservableForGetProductList(ResMallTypeModel condition, String pageIndex) {
        if (condition == null) {
            condition = new ResMallTypeModel();
        }

        return mMallApi.getProductList("20", "" + pageIndex, condition.keyWord, condition.classify);
    }

    @Override
    public void start() {
        getProductList();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

    @Override
    public void getProductList() {
        mPageObservable.start();
    }

}
