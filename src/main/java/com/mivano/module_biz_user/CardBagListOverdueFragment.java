/*
 * Shows a paged, pull-to-refresh list of gift cards and opens a usage-record dialog when a card is
 * tapped. The fragment acts as the View for a CardBagListPresenterImpl, creating it lazily in
 * getAppPresenter. It calls the presenter for the first load, for refreshes and for more pages,
 * and the presenter answers through the onLoadData, onNoMoreData, onEmptyData and onLoginExpired
 * callbacks. A tapped card is kept in mResGiftCardItemModel so the record request can read it back
 * through getSelResGiftCardItemModel.
 */
package com.mivano.module_biz_user;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.galvaren.widget.dialog.IAppDialog;
import com.galvaren.widget.dialog.IAppDialogClickListener;
import com.galvaren.widget.dialog.impl.DefaultDialog;
import com.mivano.module_baibeibase.model.ResCardBagRecodeItemModel;
import com.mivano.module_baibeibase.model.ResCardBagRecodeModel;
import com.mivano.module_baibeibase.model.ResGiftCardItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.CardBagListContract;
import com.mivano.module_baibeibase.presenter.user.CardBagListPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;
import com.mivano.module_baibeibase.ui.widget.dialog.CardBagItemUsedRecodeListDailog;
import com.mivano.module_widget.listview.CommonRefreshLayout;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CardBagListOverdueFragment extends BramerelBaseFragment implements LoadMoreAdapter.OnLoadListener, CardBagListContract.View {
    @BindView(R2.id.fl_empty_all)
    View mLayEmpty;
    @BindView(R2.id.refresh_layout)
    CommonRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    /**
     * Wraps mAdapter so the list can show a load-more footer, and reports footer events back
     * through onLoadMore and onRetry.
     */
    private LoadMoreAdapter mLoadMoreAdapter;
    List<ResGiftCardItemModel> mListDatas = new ArrayList<>();
    CardBagListAdapter mAdapter;

    public CardBagListOverdueFragment() {
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            // Created only once, on first access. The fixed string "USED,EXPIRED" is passed to the
            // presenter's constructor unchanged.
            mPresenter = new CardBagListPresenterImpl(this, "USED,EXPIRED");
        }
        return mPresenter;
    }

    CardBagListContract.Presenter mPresenter;


    @Override
    protected int getContextView() {
        return R.layout.fm_card_list_overdue;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initSubData() {
        // Clears any rows left over from an earlier call before the list is handed to a new
        // adapter.
        mListDatas.clear();
        mAdapter = new CardBagListAdapter(mListDatas);
        mAdapter.setDatas(mListDatas);
        // Switches the shared card adapter to its overdue-card item type.
        mAdapter.setType(CardBagListAdapter.TYPE_CARD_OVERDUE);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mAdapter.setOnItemClickLintener(new CardBagListAdapter.OnItemClickLintener() {
            @Override
            public void onItemClickLintener(ResGiftCardItemModel mResGiftCardItemModel) {
                // Stores the tapped card before asking for its records, so
                // getSelResGiftCardItemModel returns this card while that request is in progress.
                CardBagListOverdueFragment.this.mResGiftCardItemModel = mResGiftCardItemModel;
                ((CardBagListContract.Presenter) getAppPresenter()).getCardBagRecode();
            }
        });
        mLoadMoreAdapter.setOnLoadListener(this);
        // A pull-to-refresh calls start() again, which reloads the list through the same presenter
        // as the first load.
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getAppPresenter().start();
            }
        });
        getAppPresenter().start();
    }

    @Override
    public boolean onHandleBack(String para) {
        return false;
    }

    @Override
    public void onRetry() {
        ((CardBagListContract.Presenter) getAppPresenter()).loadMore();
    }

    @Override
    public void onLoadMore() {
        ((CardBagListContract.Presenter) getAppPresenter()).loadMore();
    }

    /**
     * Ends the refresh animation only if one is running, so every data callback can call it
     * safely.
     */
    public void hideRefreshLayout() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String msg) {
        hideRefreshLayout();
        // Shows the empty layout in place of the list. The message passed in is not shown.
        showEmpty(true);
    }

    @Override
    public void onLoadData(List<ResGiftCardItemModel> list) {
        // Shows the list again, in case an earlier empty result had hidden it.
        showEmpty(false);
        mAdapter.setDatas(list);
        hideRefreshLayout();
        // Shows the footer again, so scrolling can request the next page.
        mLoadMoreAdapter.showLoadMore();
    }

    @Override
    public void onLoginExpired() {
        hideRefreshLayout();
        showDialog();
    }

    private void showDialog() {
        DefaultDialog dialog = new DefaultDialog(getView().getContext());
        dialog.setTitle("登录失效，请重新登录");
        dialog.setOnCancelListener(new IAppDialogClickListener() {
            @Override
            public void onClick(IAppDialog dialog, int which) {
                dialog.dismiss();

            }
        });
        dialog.setOnEnSureListener(new IAppDialogClickListener() {
            @Override
            public void onClick(IAppDialog dialog, int which) {
                AppRouter.routeToLogin(getView().getContext());
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Holds the last card tapped. It stays null until the first tap.
     */
    ResGiftCardItemModel mResGiftCardItemModel;

    @Override
    public ResGiftCardItemModel getSelResGiftCardItemModel() {
        return this.mResGiftCardItemModel;
    }

    @Override
    public void onGetUsedRecodeFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetUsedRecodeSuccess(ResGiftCardItemModel model, List<ResCardBagRecodeItemModel> recodeModels) {
        showDialog(model, recodeModels);
    }

    public void showDialog(ResGiftCardItemModel model, List<ResCardBagRecodeItemModel> list) {
        // With a null card no dialog is shown. The record list itself is passed on without a
        // check.
        if (model == null) {
            return;
        }
        CardBagItemUsedRecodeListDailog dailog = new CardBagItemUsedRecodeListDailog(getActivity());
        // Builds the dialog's model from a fixed title, the card's asset number and the record
        // list.
        ResCardBagRecodeModel model1 = new ResCardBagRecodeModel();
        model1.title = "礼品卡";
        model1.cardNum = model.getAssetno();
        model1.list = list;
        dailog.showOnUI(model1);
    }

    private void showEmpty(boolean flag) {
        if (flag) {
            mLayEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLayEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected boolean isStatisticFrag() {
        return true;
    }

    @Override
    protected String getTitleForStatistic() {
        return "卡-无效卡";
    }

}
