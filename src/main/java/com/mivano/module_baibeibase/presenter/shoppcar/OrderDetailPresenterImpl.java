/*
 * Loads one order's detail for the view. start reads the view's type and runs exactly one of the
 * two fetches. Each fetch reads the order number from the view and rejects an empty one before any
 * request is made. Otherwise it sends the number to the shopping-cart API and routes the response
 * either to the matching success callback or to onFailed. Both fetches use the same API handle and
 * the same view, and neither keeps any other state.
 */
package com.mivano.module_baibeibase.presenter.shoppcar;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IShoppingCartApi;
import com.mivano.module_baibeibase.model.ResOrderDetailBuyModel;
import com.mivano.module_baibeibase.model.ResOrderDetailExchangeModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class OrderDetailPresenterImpl extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter{
    /**
     * Taken from BramerelApi.getInstance() when the presenter is constructed, and used by both
     * detail requests.
     */
    IShoppingCartApi mShoppingCarApi = BramerelApi.getInstance().getShoppingCartApi();

    public OrderDetailPresenterImpl(OrderDetailContract.View view) {
        super(view);
    }

    @Override
    public void getOrderDetailBuy() {
        String orderno = mView.getOrderNo();
        // TextUtils.isEmpty treats both null and "" as empty, so a missing order number reports a
        // failure and no request is sent.
        if( TextUtils.isEmpty(orderno)){
            mView.onFailed("订单号为空！");
            return;
        }

        createObservable( mShoppingCarApi.getOrderDetailBuy(orderno))
                .subscribe(new BramerelApiDefaultObserver<ResOrderDetailBuyModel,OrderDetailContract.View>(mView){

                    @Override
                    protected void onError(@NonNull OrderDetailContract.View view, String msg) {
                            // Request errors go to the same onFailed callback as the
                            // empty-order-number check, so the view handles both kinds of failure
                            // the same way.
                            mView.onFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull OrderDetailContract.View view, ResOrderDetailBuyModel detail) {
                        mView.onDetailBuySuccess(detail);
                    }
                });
    }

    @Override
    public void start() {
        String type = mView.getType();
        // Calling equalsIgnoreCase on the constant means a null type cannot throw. For example,
        // "Buyed" loads the bought detail, while null or "exchanged" falls through to the exchange
        // branch.
        if( OrderListContract.TYPE_BUYED.equalsIgnoreCase(type)){
            getOrderDetailBuy();
        }else {
            getOrderDetailExcharge();
        }
    }

    @Override
    public void getOrderDetailExcharge() {
        String orderno = mView.getOrderNo();
        if( TextUtils.isEmpty(orderno)){
            mView.onFailed("订单号为空！");
            return;
        }

        // Same flow as getOrderDetailBuy, but it calls the exchange endpoint and delivers a
        // ResOrderDetailExchangeModel to onDetailExchangeSuccess.
        createObservable( mShoppingCarApi.getOrderDetailExcharge(orderno))
                .subscribe(new BramerelApiDefaultObserver<ResOrderDetailExchangeModel,OrderDetailContract.View>(mView){

                    @Override
                    protected void onError(@NonNull OrderDetailContract.View view, String msg) {
                        mView.onFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull OrderDetailContract.View view, ResOrderDetailExchangeModel detail) {
                        mView.onDetailExchangeSuccess(detail);
                    }
                });

    }
}
