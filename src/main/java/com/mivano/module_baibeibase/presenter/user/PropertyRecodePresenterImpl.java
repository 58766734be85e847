/*
 * Presents a paged account detail list for one bean type. The constructor builds a
 * BramerelPageDataObservable whose onCreateObserver picks the API call for each requested page.
 * start() and getBeanListByType() both begin paging through mPageObservable.start(), and
 * loadMore() asks the same object for the next page. The pages are delivered to the view given to
 * the paging object.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.ovservable.BramerelPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class PropertyRecodePresenterImpl extends BasePresenter<PropertyRecodeContract.View> implements PropertyRecodeContract.Presenter {

    IUserApi mUserApi = BramerelApi.getInstance().getUserApi();

    private BramerelPageDataObservable<ResPropertyRecodeItemModel> mPageObservable;

    public PropertyRecodePresenterImpl(PropertyRecodeContract.View view, String type) {
        super(view);

        // The type string is captured once here, so one presenter always lists the same kind of
        // bean.
        mPageObservable = new BramerelPageDataObservable<ResPropertyRecodeItemModel>(view) {
            @Override
            protected Observable<List<ResPropertyRecodeItemModel>> onCreateObserver(int page) {
                // The match ignores case, so "GOLD_BEANS" also selects the gold list. Any other
                // value, including null, falls through to the red list.
                if ("gold_beans".equalsIgnoreCase(type)) {
                    // The page size is fixed at "20", and the page number is sent as text; for
                    // example, page 2 becomes "2".
                    return mUserApi.getKingBeanList("20", page + "");
                }
                return mUserApi.getRedBeanList("20", page + "");
            }

            @Override
            protected void onLoadDataComplete(List<ResPropertyRecodeItemModel> data) {
                // Only delegates to the base handling, so data reaches the view exactly as the
                // base class delivers it.
                super.onLoadDataComplete(data);
            }
        };
    }

    @Override
    public void start() {
        getBeanListByType();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

    @Override
    public void getBeanListByType() {
        mPageObservable.start();
    }
}
