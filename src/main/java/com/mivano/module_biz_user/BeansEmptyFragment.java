/*
 * Shows an empty-state page for one of two bean kinds, chosen by the "type" argument, with a
 * button that routes to the main screen. newInstance stores the type, and initSubData reads it and
 * sets the three texts. For "red_beans" it hides the tips and button when AppConfig.isOpenGame()
 * is false. Any other type, null included, gets the default texts and route.
 */
package com.mivano.module_biz_user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_base.base.AbsBaseFragment;

/**
 * Description : 金豆、红豆 空界面 提示参与方式
 */
public class BeansEmptyFragment extends AbsBaseFragment {

    @BindView(R2.id.tv_type) TextView mTvType;
    @BindView(R2.id.tv_tips) TextView mTvTips;
    @BindView(R2.id.btn_join) Button mBtnJoin;

    String mType;

    public static BeansEmptyFragment newInstance(String type) {
        BeansEmptyFragment fragment = new BeansEmptyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initSubData() {
        // Expects the arguments set by newInstance. A fragment created without them has no Bundle
        // to read here.
        mType = getArguments().getString("type");

        String type = "金豆";
        String btnText = "进入商城";
        String tips = "点击购买礼包，免费获赠金豆";
        // Calling equalsIgnoreCase on the literal also matches "RED_BEANS" and sends a null type
        // to the defaults without failing.
        if ("red_beans".equalsIgnoreCase(mType)) {
            type = "红豆";
            btnText = "立即参与游戏";
            tips = "点击参与游戏，有机会可以赢取更多红豆";
        }
        mTvType.setText(type);
        mTvTips.setText(tips);
        mBtnJoin.setText(btnText);

        if ("red_beans".equalsIgnoreCase(mType) && !AppConfig.isOpenGame()) {
            mTvTips.setVisibility(View.GONE);
            mBtnJoin.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_beans_empty;
    }

    @Override
    public boolean onHandleBack(String tag) {
        return false;
    }

    /**
     * "red_beans" passes index 1 to routeToMain, and every other type uses the overload without an
     * index.
     */
    @OnClick(R2.id.btn_join) public void onClickJoin() {
        if ("red_beans".equalsIgnoreCase(mType)) {
            AppRouter.routeToMain(getActivity(), 1);
        } else {
            AppRouter.routeToMain(getActivity());
        }
    }
}
