/*
 * Lists gift cards of one type page by page and loads the usage records of the card the view has
 * selected. Paging is delegated to a BramerelPageDataObservable built in the constructor, whose
 * onCreateObserver supplies each page request; start and getCardBagList restart it, and loadMore
 * asks it for the next page.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResCardBagRecodeItemModel;
import com.mivano.module_baibeibase.model.ResGiftCardItemModel;
import com.mivano.module_baibeibase.ovservable.BramerelPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class CardBagListPresenterImpl extends BasePresenter<CardBagListContract.View> implements CardBagListContract.Presenter {

    IUserApi mUserApi = BramerelApi.getInstance().getUserApi();
    private BramerelPageDataObservable<ResGiftCardItemModel> mPageObservable;

    /**
     * The type is captured by the anonymous page observable, so every page request from this
     * presenter uses the same type.
     */
    public CardBagListPresenterImpl(CardBagListContract.View view, String type) {
        super(view);
        mPageObservable = new BramerelPageDataObservable<ResGiftCardItemModel>(view) {
            @Override
            protected Observable<List<ResGiftCardItemModel>> onCreateObserver(int page) {
                // The page size "20" and the page number are sent as strings; the page numbering
                // is kept by BramerelPageDataObservable.
                return mUserApi.getCardBagList("20", page + "", type);
            }

            @Override
            protected void onLoadDataComplete(List<ResGiftCardItemModel> data) {
                super.onLoadDataComplete(data);
            }
        };
    }

    @Override
    public void start() {
        getCardBagList();
    }

    @Override
    public void loadMore() {
        // Page advancement is left to the page observable; this presenter keeps no page counter.
        mPageObservable.loadMore();
    }

    @Override
    public void getCardBagList() {
        mPageObservable.start();
    }

    @Override
    public void getCardBagRecode() {
        ResGiftCardItemModel cardModel = mView.getSelResGiftCardItemModel();
        // A missing selection or a card without an asset number shows a toast and makes no
        // request, so neither record callback fires.
        if (cardModel == null || TextUtils.isEmpty(cardModel.getAssetno())) {
            Toast.makeText(mContext, "错误数据！请重新刷新", Toast.LENGTH_SHORT).show();
            return;
        }
        String code = cardModel.getAssetno();
        createObservable(mUserApi.getCardBagUsedRecode(code))
                .subscribe(new BramerelApiDefaultObserver<List<ResCardBagRecodeItemModel>, CardBagListContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull CardBagListContract.View view, String msg) {
                        mView.onGetUsedRecodeFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull CardBagListContract.View view, List<ResCardBagRecodeItemModel> data) {
                        // cardModel is the selection read before the request, so the records are
                        // paired with that card even if the view's selection changes meanwhile.
                        mView.onGetUsedRecodeSuccess(cardModel, data);
                    }
                });
    }
}
