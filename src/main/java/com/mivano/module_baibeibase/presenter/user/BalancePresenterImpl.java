/*
 * Fetches the user's balance through the user API and reports it to the view, also broadcasting it
 * on the default EventBus so other subscribers can refresh.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.event.BalanceRefreshEvent;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResBalanceModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class BalancePresenterImpl extends BasePresenter<BalanceContract.View> implements BalanceContract.Presenter {

    /**
     * Taken from the base presenter's API provider at construction.
     */
    protected IUserApi mUserApi = getApiProvider().getUserApi();

    public BalancePresenterImpl(BalanceContract.View view) {
        super(view);
    }

    @Override
    public void getBalance() {
        createObservable(mUserApi.getBalance())
                .subscribe(new BramerelApiDefaultObserver<ResBalanceModel, BalanceContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull BalanceContract.View view, String msg) {
                        mView.onGetBalanceFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull BalanceContract.View view, ResBalanceModel data) {
                        // The event is posted before the view is told, and only on success, so a
                        // failed fetch leaves other subscribers with the balance they last
                        // received.
                        EventBus.getDefault().post(new BalanceRefreshEvent(data));
                        mView.onGetBalanceSuccess(data);
                    }
                });
    }
}
