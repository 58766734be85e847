/*
 * Loads the gift card list through the mall API when start runs, and splits one response into two
 * view updates: the card list and the top image URL. A failed request sends the same message to
 * both failure callbacks, so the view always gets a matching pair of outcomes.
 */
package com.mivano.module_baibeibase.presenter.mall;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IMallApi;
import com.mivano.module_baibeibase.model.ResGiftCardModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class GiftCardPresenterImpl extends BasePresenter<GiftCardContract.View> implements GiftCardContract.Presenter {

    protected IMallApi mMallApi;

    public GiftCardPresenterImpl(GiftCardContract.View view) {
        super(view);

        // The API handle is taken from the shared singleton in the constructor, so it is set
        // before start can trigger a request.
        mMallApi = BramerelApi.getInstance().getMallApi();
    }

    @Override
    public void start() {
        getGiftCardList();
    }

    @Override
    public void getGiftCardList() {
        // createObservable comes from BasePresenter; the observer reports either an error or a
        // result, and each branch fires both callbacks, the list first and then the image URL.
        createObservable(mMallApi.getGiftCardList())
                .subscribe(new BramerelApiDefaultObserver<ResGiftCardModel, GiftCardContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull GiftCardContract.View view, String msg) {
                        mView.onGetGiftCardFailed(msg);
                        mView.onGetTopImgUrlFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull GiftCardContract.View view, ResGiftCardModel model) {
                        mView.onGetGiftCardSuccess(model.list);
                        mView.onGetTopImgUrlSuccess(model.url);
                    }
                });
    }
}
