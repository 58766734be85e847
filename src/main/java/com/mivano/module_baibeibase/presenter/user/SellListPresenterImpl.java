/*
 * Presents the paged sell record list. The constructor builds a paging object whose
 * onCreateObserver requests one page of sell records. start() and getSellList() begin paging, and
 * loadMore() continues from the same paging object, which delivers results to the view.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResSellModel;
import com.mivano.module_baibeibase.ovservable.BramerelPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class SellListPresenterImpl extends BasePresenter<SellListContract.View> implements SellListContract.Presenter {

    IUserApi mUserApi = BramerelApi.getInstance().getUserApi();

    private BramerelPageDataObservable mPageObservable;

    public SellListPresenterImpl(SellListContract.View view) {
        super(view);

        // Built once per presenter, so reloads and more-loads share its page position.
        mPageObservable = new BramerelPageDataObservable<ResSellModel>(view) {
            @Override
            protected Observable<List<ResSellModel>> onCreateObserver(int page) {
                // The page size is fixed at "20"; the page index is converted to text, so page 1
                // is sent as "1".
                return mUserApi.getSellRecodeList("20", page + "");
            }

            @Override
            protected void onLoadDataComplete(List<ResSellModel> data) {
                // Passes the data straight to the base handling without changes.
                super.onLoadDataComplete(data);
            }
        };
    }

    @Override
    public void start() {
        getSellList();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

    @Override
    public void getSellList() {
        mPageObservable.start();
    }
}
