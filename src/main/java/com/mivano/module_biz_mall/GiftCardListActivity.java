/*
 * Shows a two-column grid of card items and a top banner image, both filled from GiftCardContract
 * presenter callbacks. initView gives the grid an empty adapter, and its data is replaced when the
 * list arrives. The presenter is created lazily on the first getAppPresenter call.
 */
package com.mivano.module_biz_mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResGiftCardItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.mall.GiftCardContract;
import com.mivano.module_baibeibase.presenter.mall.GiftCardPresenterImpl;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_biz_mall.adapter.GiftCardAdapter;
import com.mivano.module_widget.titlebar.XTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 储值金列表页面
 */
@Route(path = "/mall/gift_card_list")
public class GiftCardListActivity extends BramerelBaseActivity implements GiftCardContract.View {


    @BindView(R.id.tb)
    XTitleBar mTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_top)
    ImageView mIvTop;

    AbsBaseAdapter mAdapter;

    GiftCardContract.Presenter mPresenter;

    @Override
    protected int getContextView() {
        return R.layout.activity_gift_card;
    }

    @Override
    protected String getTitleForStatistic() {
        return mTitleBar.getTextCentent();
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // The first caller of getAppPresenter creates the presenter, and later calls return that
        // same instance.
        if (mPresenter == null) {
            mPresenter = new GiftCardPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Starting with an empty list gives the RecyclerView an adapter before any data exists;
        // onGetGiftCardSuccess fills it later.
        mAdapter = new GiftCardAdapter(new ArrayList<>());
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onGetGiftCardSuccess(List<ResGiftCardItemModel> list) {
        // A null list leaves the current items untouched, while an empty list is passed to
        // setDatas like any other.
        if (list == null) {
            return;
        }
        mAdapter.setDatas(list);
    }

    @Override
    public void onGetGiftCardFailed(String msg) {

    }

    @Override
    public void onGetTopImgUrlSuccess(String url) {
        // The banner URL is loaded through AppGlideModule.displayImg into the top image view.
        AppGlideModule.displayImg(url, mIvTop);
    }

    @Override
    public void onGetTopImgUrlFailed(String msg) {

    }
}
