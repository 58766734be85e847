/*
 * The presenter owns a single page-data helper whose request factory fetches bought-order pages.
 * start and getOrderList both call the helper's start, and loadMore asks it for the next page, so
 * this class keeps no page counter of its own.
 */
package com.mivano.module_baibeibase.presenter.shoppcar;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.api.IShoppingCartApi;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.ovservable.BramerelPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Paged list of bought goods, backed by BramerelPageDataObservable, which calls back into the view
 * as pages arrive.
 */
public class OrderListBuyPresenterImpl extends BasePresenter<OrderListContract.ViewBuy> implements OrderListContract.Presenter{
    IShoppingCartApi mShoppingCarApi = BramerelApi.getInstance().getShoppingCartApi();
    private BramerelPageDataObservable mPageObservable;

    public OrderListBuyPresenterImpl(OrderListContract.ViewBuy view) {
        super(view);
        // Built in the constructor with the view, so the helper already exists before start,
        // getOrderList or loadMore is called.
        mPageObservable = new BramerelPageDataObservable<ResMallModel>(view){
            @Override
            protected Observable<List<ResMallModel>> onCreateObserver(int pageNo) {
                // The page number and a fixed page size of 20 are sent to the API as strings; for
                // example, page 3 becomes the arguments "3" and "20".
                return mShoppingCarApi.getOrderListBuy(""+pageNo,"20");
            }

            @Override
            protected void onLoadDataComplete(List<ResMallModel> datas) {
                super.onLoadDataComplete(datas);
            }
        };
    }

    @Override
    public void start() {
        getOrderList();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

    @Override
    public void getOrderList() {
        mPageObservable.start();
    }
}
