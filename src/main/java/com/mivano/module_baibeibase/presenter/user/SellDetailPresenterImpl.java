/*
 * Loads the detail of one sell order. start() calls getSellDetail(), which reads the order number
 * from the view and checks it is not empty. It then requests the detail through the user API and
 * reports either onSellDetailSuccess or onSellFailed.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResSellDetailModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class SellDetailPresenterImpl extends BasePresenter<SellDetailContract.View> implements SellDetailContract.Presenter {

    IUserApi mUserApi = BramerelApi.getInstance().getUserApi();

    public SellDetailPresenterImpl(SellDetailContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        getSellDetail();
    }


    @Override
    public void getSellDetail() {
        // The number is fetched on each call, so a changed value on the view is used by the next
        // request.
        String orderNo = mView.getSellOrderNo();
        // TextUtils.isEmpty is true for both null and "". In that case the fixed "order number
        // empty" message goes to onSellFailed, and no request is made.
        if (TextUtils.isEmpty(orderNo)) {
            mView.onSellFailed("订单号为空！");
            return;
        }
        createObservable(mUserApi.getSellDetail(orderNo))
                .subscribe(new BramerelApiDefaultObserver<ResSellDetailModel, SellDetailContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull SellDetailContract.View baseView, String message) {
                        // Server or network failures use the same onSellFailed callback as the
                        // empty-number check, so the view cannot tell them apart by method.
                        mView.onSellFailed(message);
                    }

                    @Override
                    protected void accept(@NonNull SellDetailContract.View baseView, ResSellDetailModel resSellDetailModel) {
                        mView.onSellDetailSuccess(resSellDetailModel);
                    }
                });
    }
}
