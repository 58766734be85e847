/*
 * Loads the logged-in user's shopping cart. start requests the list only when the session reports
 * a login. getShopingList then needs a token with a wid and asks the API for that user's cart. It
 * sorts the reply into three outcomes for the view: items, empty, or failure.
 */
package com.mivano.module_baibeibase.presenter.shoppcar;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IShoppingCartApi;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import java.util.List;

public class ShopcarPresenterImpl extends BasePresenter<ShopcarContract.View> implements ShopcarContract.Presenter {
    IShoppingCartApi mShoppingCarApi = BramerelApi.getInstance().getShoppingCartApi();

    public ShopcarPresenterImpl(ShopcarContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        // When the user is not logged in, start does nothing and the view receives no callback at
        // all.
        if( SessionManager.getDefault().isLogin() ){
            getShopingList();
        }
    }

    @Override
    public void getShopingList() {
        TokenInfo tokenInfo = (TokenInfo) SessionManager.getDefault().getUserToken();
        // A missing token or wid is treated as an empty cart rather than an error, and no request
        // is sent.
        if( tokenInfo == null || TextUtils.isEmpty(tokenInfo.getWid())){
            mView.onShopingListEmpty();
            return;
        }

        createObservable( mShoppingCarApi.getShoppingList(tokenInfo.getWid()))
                .subscribe(new BramerelApiDefaultObserver<List<ResMallModel>, ShopcarContract.View>(mView){

                    @Override
                    protected void onError(@NonNull ShopcarContract.View view, String msg) {
                        mView.onShopingListFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull ShopcarContract.View view, List<ResMallModel> models) {
                        // A null list and a zero-size list both count as empty, so
                        // onShopingListSuccess always receives at least one item.
                        if( models == null || models.size() <= 0){
                            mView.onShopingListEmpty();
                        }else {
                            mView.onShopingListSuccess(models);
                        }
                    }
                });
    }

}
