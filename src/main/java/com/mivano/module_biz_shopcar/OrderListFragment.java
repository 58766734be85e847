/*
 * Hosts a pull-to-refresh, load-more list of order records in one of two modes chosen by the type
 * argument. initSubData picks a presenter and a matching contract view for the mode, starts it,
 * and wires OrderListAdapter inside a LoadMoreAdapter; the presenter then reports back through the
 * contract callbacks, which swap the list and empty views, replace the adapter's rows and finish
 * any refresh in progress. Pull-to-refresh restarts the presenter, and the load-more listener asks
 * it for more.
 */
package com.mivano.module_biz_shopcar;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResOrderItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.shoppcar.OrderListBuyPresenterImpl;
import com.mivano.module_baibeibase.presenter.shoppcar.OrderListContract;
import com.mivano.module_baibeibase.presenter.shoppcar.OrderListPresenterImpl;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;
import com.mivano.module_widget.listview.CommonRefreshLayout;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BramerelBaseFragment implements LoadMoreAdapter.OnLoadListener {
    @BindView(R.id.refresh_layout)
    CommonRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_empty_all)
    View mLayEmpty;

    OrderListAdapter mAdapter;
    private LoadMoreAdapter mLoadMoreAdapter;
    /**
     * Either an OrderListBuyPresenterImpl or an OrderListPresenterImpl, set once in initSubData.
     */
    OrderListContract.Presenter mPresenter;
    /**
     * Only used to seed the adapter with an empty list; the contract callbacks pass fresh lists
     * straight to the adapter.
     */
    List<ResOrderItemModel> mListDatas = new ArrayList<>();
    // 购买: buyed
    String mType;

    @Override
    protected String getTitleForStatistic() {
        // Case-insensitive, like the other checks against buyed, so the statistics title matches
        // the presenter chosen in initSubData.
        if ("buyed".equalsIgnoreCase(mType)) {
            return "订单记录-购买";
        } else {
            return "订单记录-提货";
        }
    }

    private OrderListContract.View createContractView() {
        return new OrderListContract.View() {
            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public void onLoadData(List<ResOrderItemModel> datas) {
                mLayEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // setDatas clears and rebuilds the rows, so each callback replaces the whole list
                // with the list it is given.
                mAdapter.setDatas(datas);
                hideRefreshLayout();
                mLoadMoreAdapter.showLoadMore();
            }

            @Override
            public void onNoMoreData() {
                hideRefreshLayout();
                // Hides the load-more footer once the presenter reports nothing more to fetch.
                mLoadMoreAdapter.hideLoadMoreView();
            }

            @Override
            public void onEmptyData(String msg) {
                // The empty view and the list are toggled as a pair, mirroring onLoadData.
                mLayEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                hideRefreshLayout();
            }

            @Override
            public void onLoginExpired() {

            }
        };
    }

    private OrderListContract.ViewBuy createContractBuyView() {
        return new OrderListContract.ViewBuy() {
            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public void onLoadData(List<ResMallModel> datas) {
                mLayEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // 将ResMallModel 改为 ResOrderItemModel
                List<ResOrderItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    ResMallModel item = datas.get(i);
                    // Each product becomes its own order carrying the product's order number and
                    // status, so the adapter draws a header above every product; 3 products become
                    // 6 rows.
                    ResOrderItemModel itemModel = new ResOrderItemModel();
                    itemModel.setOrderNo(item.orderNo);
                    itemModel.setState(item.orderStatus);
                    List<ResMallModel> resMallModels = new ArrayList<>();
                    resMallModels.add(item);
                    itemModel.setList(resMallModels);
                    itemModels.add(itemModel);
                }
                mAdapter.setDatas(itemModels);
                hideRefreshLayout();
                mLoadMoreAdapter.showLoadMore();
            }

            @Override
            public void onNoMoreData() {
                hideRefreshLayout();
                mLoadMoreAdapter.hideLoadMoreView();
            }

            @Override
            public void onEmptyData(String msg) {
                mLayEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                hideRefreshLayout();
            }

            @Override
            public void onLoginExpired() {

            }
        };
    }

    /**
     * Stores the type under the key that initSubData reads back.
     */
    public static OrderListFragment newInstance(String type) {
        Bundle args = new Bundle();
        OrderListFragment fragment = new OrderListFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onHandleBack(String key) {
        return false;
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isStatisticFrag() {
        return true;
    }

    @Override
    protected void initSubData() {
        // Requires arguments set by newInstance; mType drives the presenter choice here, the
        // adapter's click routing and the statistics title.
        mType = getArguments().getString("type");
        if ("buyed".equalsIgnoreCase(mType)) {
            mPresenter = new OrderListBuyPresenterImpl(createContractBuyView());
        } else {
            mPresenter = new OrderListPresenterImpl(createContractView());
        }
        getAppPresenter().start();
        mListDatas.clear();
        // The adapter starts from the cleared mListDatas, so it shows zero rows until the
        // presenter calls back.
        mAdapter = new OrderListAdapter();
        mAdapter.setDatas(mListDatas);
        mAdapter.setType(mType);
        // The RecyclerView is given the LoadMoreAdapter wrapping mAdapter, and this fragment is
        // registered as its OnLoadListener, whose onLoadMore forwards to the presenter.
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);

        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull restarts the presenter, whose callback then ends the refresh through
                // hideRefreshLayout.
                getAppPresenter().start();
            }
        });
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_order_list;
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    public void hideRefreshLayout() {
        // Only completes a refresh that is running, so callbacks after the first load or a
        // load-more leave the layout alone.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }
}
