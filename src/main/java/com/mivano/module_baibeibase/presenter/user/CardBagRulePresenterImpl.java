/*
 * Loads the card bag rules as soon as the presenter starts and passes them to the view as a list
 * of strings, or passes the error message when the request fails.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import java.util.List;

public class CardBagRulePresenterImpl extends BasePresenter<CardBagRuleContract.View> implements CardBagRuleContract.Presenter {

    /**
     * Taken from the shared API singleton when the presenter is built.
     */
    IUserApi mUserApi = BramerelApi.getInstance().getUserApi();

    public CardBagRulePresenterImpl(CardBagRuleContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        // start performs a single fetch; calling getCardBagRule again issues a new request and
        // another callback.
        getCardBagRule();
    }

    @Override
    public void getCardBagRule() {
        createObservable(mUserApi.getCardBagRule())
                .subscribe(new BramerelApiDefaultObserver<List<String>, CardBagRuleContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull CardBagRuleContract.View view, String msg) {
                        mView.onGetCardRuleFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull CardBagRuleContract.View view, List<String> data) {
                        mView.onGetCardRuleSuccess(data);
                    }
                });
    }
}
