/*
 * Combines two home areas from one ResSeriesModel: a banner area D and a series grid area E.
 * newInstance stores the model in the arguments, initView sets up a two-column grid adapter, and
 * initSubData reads the model back into setDatas. setDatas hides the whole fragment when neither
 * area has items to show. Otherwise it sets the title from area D, asks a MallFragment parent to
 * paint area E's background, and lets setBanner and setSeriesList each show or hide their own
 * part. Banner auto-play follows onStart and onStop.
 */
package com.mivano.baibeimall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.galvaren.swift.Rx;
import com.mivano.baibeimall.R;
import com.mivano.baibeimall.adapter.HomeCommonJumpAdapter;
import com.mivano.module_baibeibase.biz.JumpAdapterForV2Utils;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResHomeCommonImgTxtModel;
import com.mivano.module_baibeibase.model.ResHomeItemModel;
import com.mivano.module_baibeibase.model.ResSeriesModel;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 系列专区D/E二合一
 */
public class HomeSeriesFragment extends BramerelBaseFragment {
    @BindView(R.id.banner)
    BGABanner mBannerView;
    @BindView(R.id.iv_bg_d)
    ImageView mIvBgD;
    @BindView(R.id.iv_bg_e)
    ImageView mIvBgE;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    HomeCommonJumpAdapter mAdapter;
    List<ResHomeCommonImgTxtModel> mListDatas = new ArrayList<>();
    /**
     * setBanner and setSeriesList read this field instead of taking a parameter, so setDatas must
     * assign it before calling them.
     */
    ResSeriesModel mModel;

    public static HomeSeriesFragment newInstance(ResSeriesModel model) {
        HomeSeriesFragment homeFragment = new HomeSeriesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("seriesModel", model);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    public void setDatas(ResSeriesModel model) {
        mModel = model;
        if (mModel == null) {
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
            return;
        }
        ResHomeItemModel bandModel = mModel.getBannerD();
        ResHomeItemModel seriesModel = mModel.getSeriesE();
        // Hides only when both areas fail. For example, a banner D with three shown items and a
        // null series E still shows the fragment, and setSeriesList then hides just the grid.
        boolean isHide =    ( bandModel == null || Rx.isEmpty(bandModel.getAreaDetailsVOList()) || !bandModel.isDisplay())
                //系列专区显示
                && (seriesModel == null|| Rx.isEmpty(seriesModel.getAreaDetailsVOList()) || !seriesModel.isDisplay());
        //band + series 未显示，整体隐藏
        if (isHide) {
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
            return;
        }

        //series title
        //区域名称为空，标题隐藏
        if(bandModel == null || TextUtils.isEmpty(bandModel.getAreaName())) {
            mTvTitle.setVisibility(View.GONE);
        }else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(String.format("-   %s   -",bandModel.getAreaName()));
        }

        Fragment fragment = getParentFragment();
        // Checks seriesModel, which was read from getSeriesE, before getSeriesE is called again
        // for the colour and URL.
        if (fragment instanceof MallFragment && seriesModel != null) {
            ((MallFragment) fragment).setBgForAreaImg(mIvBgE, mModel.getSeriesE().getAreaColor(), mModel.getSeriesE().getAreaUrl());
        }

        //banner
        setBanner();
        //list
        setSeriesList();
    }

    private void setSeriesList() {
        // Applies the same test used for E in setDatas, here as a count of zero or less. Only the
        // grid is hidden.
        if (mModel == null || mModel.getSeriesE() == null || Rx.getCount(mModel.getSeriesE().getAreaDetailsVOList()) <= 0 || !mModel.getSeriesE().isDisplay()) {
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        List<ResHomeCommonImgTxtModel> listDatas = mModel.getSeriesE().getAreaDetailsVOList();
        mListDatas.clear();
        mListDatas.addAll(listDatas);
        // Needs mAdapter from initView. Calling this before the view is built throws
        // NullPointerException.
        mAdapter.setDatas(mListDatas);
    }

    @Override
    public boolean onHandleBack(String tag) {
        return false;
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_home_series;
    }

    @Override
    protected void initView() {
        mAdapter = new HomeCommonJumpAdapter(mListDatas);
        mAdapter.setType(1);

        GridLayoutManager layoutManger = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManger);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initSubData() {
        ResSeriesModel model = getArguments().getParcelable("seriesModel");
        // setDatas assigns mModel again from the same argument.
        mModel = model;
        setDatas(model);
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        mBannerView.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        mBannerView.stopAutoPlay();
    }

    private void setBanner() {
        // Hides only the banner. In this case area D's background image is not set.
        if (mModel == null || mModel.getBannerD() == null || Rx.getCount(mModel.getBannerD().getAreaDetailsVOList()) <= 0 || !mModel.getBannerD().isDisplay()) {
            mBannerView.setVisibility(View.GONE);
            return;
        }

        Fragment fragment = getParentFragment();
        if (fragment instanceof MallFragment) {
            ((MallFragment) fragment).setBgForAreaImg(mIvBgD, mModel.getBannerD().getAreaColor(), mModel.getBannerD().getAreaUrl());
        }
        List<ResHomeCommonImgTxtModel> listDatas = mModel.getBannerD().getAreaDetailsVOList();
        mBannerView.setVisibility(View.VISIBLE);
        // Each banner page loads its item's picture into the page ImageView through
        // AppGlideModule.
        mBannerView.setAdapter(new BGABanner.Adapter<ImageView, ResHomeCommonImgTxtModel>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, ResHomeCommonImgTxtModel model, int position) {
                AppGlideModule.displayImg(model.getAreaDetailsPic(), itemView);
            }
        });
        mBannerView.setDelegate(new BGABanner.Delegate<ImageView, ResHomeCommonImgTxtModel>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, ResHomeCommonImgTxtModel model, int position) {
                //友盟
                MobclickAgent.onEvent(getActivity(),"mall_030","D");
                //点击
                JumpAdapterForV2Utils.jump(getContext(),model);
            }
        });

        // A single item turns auto-play off. For example, one picture stays still, while two or
        // more rotate.
        mBannerView.setAutoPlayAble(listDatas.size() > 1);
        mBannerView.setData(listDatas, null);
    }
}
