/*
 * Pages through exchange orders for OrderListContract.View through a BramerelPageDataObservable
 * that requests each page from getOrderListExcharge. start and getOrderList both call the helper's
 * start, and loadMore hands off to it, so the class holds no paging state beyond the helper.
 */
package com.mivano.module_baibeibase.presenter.shoppcar;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.api.IShoppingCartApi;
import com.mivano.module_baibeibase.model.ResOrderItemModel;
import com.mivano.module_baibeibase.ovservable.BramerelPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class OrderListPresenterImpl extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter{
    IShoppingCartApi mShoppingCarApi = BramerelApi.getInstance().getShoppingCartApi();
    private BramerelPageDataObservable mPageObservable;

    public OrderListPresenterImpl(OrderListContract.View view) {
        super(view);
        // Typed to ResOrderItemModel to match the View's IPageView item type, whereas the buy-list
        // presenter uses ResMallModel.
        mPageObservable = new BramerelPageDataObservable<ResOrderItemModel>(view){
            @Override
            protected Observable<List<ResOrderItemModel>> onCreateObserver(int pageNo) {
                // Same call shape as the buy list: the page number becomes a string and the page
                // size is fixed at "20", so page 1 is requested as "1", "20".
                return mShoppingCarApi.getOrderListExcharge(""+pageNo,"20");
            }

            @Override
            protected void onLoadDataComplete(List<ResOrderItemModel> datas) {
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
