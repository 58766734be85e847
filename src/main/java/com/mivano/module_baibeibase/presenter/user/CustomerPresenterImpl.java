/*
 * Pages through the user's customers filtered by the view's mobile number, twenty rows a request,
 * accumulating rows in mLoaded and tracking the next page in mPage.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;

import com.galvaren.swift.Rx;
import com.mivano.module_baibeibase.http.ApiConstant;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResCustomListModel;
import com.mivano.module_baibeibase.model.ResCustomModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CustomerPresenterImpl extends BasePresenter<CustomerContract.View> implements CustomerContract.Presenter {

    IUserApi mUserApi = BramerelApi.getInstance().getUserApi();
    /**
     * Next page to request; it advances only after a non-empty page arrives, so a failed or empty
     * request is retried with the same number.
     */
    int mPage = 1;
    /** Rows of every page loaded since page 1: the view replaces its list with what it is given. */
    List<ResCustomModel> mLoaded = new ArrayList<>();

    public CustomerPresenterImpl(CustomerContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        mPage = 1;
        getMyCustomer();
    }

    @Override
    public void getMyCustomer() {
        createObservable(mUserApi.getMyCustomerV2(mView.getMobile(), "20", mPage + ""))
                .subscribe(new BramerelApiDefaultObserver<ResCustomListModel, CustomerContract.View>(mView) {

                    @Override
                    protected void onError(@NonNull CustomerContract.View view, String msg) {
                        // On error the view is told there is no more data and then given the
                        // message; mPage is left unchanged.
                        mView.onNoMoreData();
                        mView.onError(msg);
                    }

                    @Override
                    protected void accept(@NonNull CustomerContract.View view, ResCustomListModel data) {
                        // The raw model goes to the view first, even when it is null or holds no
                        // rows.
                        mView.onLoadData(data);
                        if (data == null || Rx.isEmpty(data.getReList())) {
                            mView.onNoMoreData();
                            if (mPage == 1)
                                mView.onEmptyData();
                            return;
                        }
                        if (mPage == 1)
                            mLoaded.clear();
                        mLoaded.addAll(data.getReList());
                        mView.onLoadData(new ArrayList<>(mLoaded));
                        // With a page size of 20 and counts of 45, pages 1 and 2 keep loading
                        // because 20 and 40 are below 45, and page 3 ends the list since 45 is at
                        // most 60.
                        if (data.getCounts() <= (mPage * ApiConstant.PAGE_SIZE))
                            mView.onNoMoreData();
                        mPage++;
                    }
                });
    }

    @Override
    public void loadMore() {
        getMyCustomer();
    }
}
