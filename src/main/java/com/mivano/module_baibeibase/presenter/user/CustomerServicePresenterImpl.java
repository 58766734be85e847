/*
 * Loads the customer service info for a screen. start() calls getCustomerServiceInfo(), which
 * requests the info through the user API. The request is wrapped by the base presenter's
 * createObservable and handed to a default observer. On success the view receives the
 * ResCustomerServiceInfo; on failure it receives the error message.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResCustomerServiceInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class CustomerServicePresenterImpl extends BasePresenter<CustomerServiceContract.View> implements CustomerServiceContract.Presenter {


    /**
     * Taken from the BramerelApi singleton; as a field initializer it is assigned only after
     * super(view) returns.
     */
    IUserApi mUserApi = BramerelApi.getInstance().getUserApi();

    public CustomerServicePresenterImpl(CustomerServiceContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        getCustomerServiceInfo();
    }

    @Override
    public void getCustomerServiceInfo() {

        // Each call starts a new request, so calling this again issues another request instead of
        // reusing an earlier result.
        createObservable(mUserApi.getCustomerServiceInfo())
                .subscribe(new BramerelApiDefaultObserver<ResCustomerServiceInfo, CustomerServiceContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull CustomerServiceContract.View baseView, String message) {
                        // The observer's error message is passed on unchanged, and the mView field
                        // is used rather than the baseView argument.
                        mView.onFaildGetCustomerServiceInfo(message);
                    }

                    @Override
                    protected void accept(@NonNull CustomerServiceContract.View baseView, ResCustomerServiceInfo resCustomerServiceInfo) {
                        mView.onSuccessGetCustomerServiceInfo(resCustomerServiceInfo);
                    }
                });

    }
}
