/*
 * Shows one home guide area as a four-column grid of image/text entries. newInstance stores the
 * area model in the arguments. initView builds the adapter over mListDatas, then initSubData reads
 * the model back and passes it to setDatas. setDatas either hides the whole fragment or refills
 * the list and asks a MallFragment parent to paint the area background.
 */
package com.mivano.baibeimall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.galvaren.swift.Rx;
import com.mivano.baibeimall.R;
import com.mivano.baibeimall.adapter.HomeCommonJumpAdapter;
import com.mivano.module_baibeibase.model.ResHomeCommonImgTxtModel;
import com.mivano.module_baibeibase.model.ResHomeItemModel;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 导流区域B
 */
public class HomeGuideFragment extends BramerelBaseFragment {
    @BindView(R.id.iv_bg_b)
    ImageView mIvBg;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    HomeCommonJumpAdapter mAdapter;
    List<ResHomeCommonImgTxtModel> mListDatas = new ArrayList<>();
    /**
     * Set by every setDatas call, including the calls that hide the fragment.
     */
    ResHomeItemModel mModle;

    public static HomeGuideFragment newInstance(ResHomeItemModel guideB) {
        HomeGuideFragment homeGuideFragment = new HomeGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("guideB", guideB);
        homeGuideFragment.setArguments(bundle);
        return homeGuideFragment;
    }

    public void setDatas(ResHomeItemModel model) {
        mModle = model;
        //区导流不存在=> 隐藏
        if (model == null || Rx.isEmpty(mModle.getAreaDetailsVOList()) || !mModle.isDisplay()) {
            // commitAllowingStateLoss lets the hide go through even after state is saved, but the
            // hide may then be lost on restore.
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
            return;
        }
        mListDatas.clear();
        mListDatas.addAll(mModle.getAreaDetailsVOList());
        // Needs mAdapter from initView. A call to setDatas before the view is built throws
        // NullPointerException.
        mAdapter.setDatas(mListDatas);

        Fragment fragment = getParentFragment();
        // The background is set only when this is nested in a MallFragment. Otherwise mIvBg is
        // left unchanged.
        if (fragment instanceof MallFragment) {
            ((MallFragment) fragment).setBgForAreaImg(mIvBg, mModle.getAreaColor(), mModle.getAreaUrl());
        }
    }

    @Override
    public boolean onHandleBack(String tag) {
        return false;
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_home_gudie;
    }

    @Override
    protected void initView() {
        // Emptied before the new adapter wraps it, so a rebuilt view starts with no stale entries
        // until setDatas runs.
        mListDatas.clear();
        mAdapter = new HomeCommonJumpAdapter(mListDatas);

        GridLayoutManager layoutManger = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(layoutManger);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initSubData() {
        // The key must match the one written in newInstance, or the model reads as null and the
        // fragment hides.
        ResHomeItemModel model = getArguments().getParcelable("guideB");
        setDatas(model);
    }
}
