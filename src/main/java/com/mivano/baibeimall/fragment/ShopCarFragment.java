/*
 * Shows a list of ResMallModel items in a RecyclerView and lets the user select items one by one
 * or all at once. The selected items are passed to AppRouter.routeToPickUpGoods. Data comes from a
 * lazily created ShopcarPresenterImpl, which reports back through the ShopcarContract.View
 * callbacks; these either fill the adapter or switch to the empty layout. Selection lives in each
 * item's isSel flag, and isSelAll and mIvSel mirror whether every item is checked. A layout
 * listener on mClMain compares the visible window frame with the screen height to detect the soft
 * keyboard; the listener is added while the page is visible and removed when it is hidden or
 * destroyed.
 */
package com.mivano.baibeimall.fragment;

import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivano.baibeimall.R;
import com.mivano.module_baibeibase.event.PickUpGoodsSuccessEvent;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.shoppcar.ShopcarContract;
import com.mivano.module_baibeibase.presenter.shoppcar.ShopcarPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseApplication;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;
import com.mivano.module_base.utils.InputMethodManagerUtils;
import com.mivano.module_base.utils.Logger;
import com.mivano.module_base.utils.ViewUtils;
import com.mivano.module_biz_shopcar.ShopCarAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCarFragment extends BramerelBaseFragment implements ShopcarContract.View {

    @BindView(R.id.cl_main)
    ConstraintLayout mClMain;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_sel)
    ImageView mIvSel;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fl_empty_all)
    FrameLayout mFlEmpty;
    @BindView(R.id.ll_bottom)
    LinearLayout mLLBottom;

    /**
     * Handed to ShopCarAdapter when the adapter is built. setUIForList and onClickSubmit read and
     * write the isSel flags of its elements directly.
     */
    List<ResMallModel> mListData = new ArrayList<>();
    ShopCarAdapter mAdapter;
    /**
     * Kept equal to mIvSel's selected state by setUIForList, the adapter's item click callback and
     * onShopingListSuccess.
     */
    boolean isSelAll = false;

    ShopcarContract.Presenter mPresenter;

    /**
     * While true, the page reloads each time it becomes visible. onResume sets it back to true, so
     * a setRefresh(false) only lasts until the next resume.
     */
    boolean isRefresh = true;
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    /**
     * The reload and the keyboard watching start only when an activity is attached and
     * isInLifecycle reports true. Any other hint removes the layout listener, so a hidden page
     * stops reacting to window size changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(getActivity() == null) {
            return;
        }
        if(isVisibleToUser && isInLifecycle()) {
            if(isRefresh) {
                getAppPresenter().start();
            }
            addOnGlobalLayoutListener();
        } else {
            removeGlobalOnLayoutListener();
        }
    }

    /**
     * Last keyboard height seen by the layout listener, in pixels. A value of 0 means the keyboard
     * is treated as hidden.
     */
    int mKeyboardHeight = 0;
    @Override
    protected void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pull to refresh clears every selection and the select-all icon, asks the presenter for
        // the list, and hides the soft keyboard. The cast holds because getAppPresenter only
        // creates a ShopcarPresenterImpl.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            setUIForList(false);
            ((ShopcarContract.Presenter)getAppPresenter()).getShopingList();
            InputMethodManagerUtils.hideSoftInput(getActivity());
        });

        mOnGlobalLayoutListener = () -> {
            Rect rect = new Rect();
            mClMain.getWindowVisibleDisplayFrame(rect);
            // heightDiff is the part of the screen below the visible frame, and anything over the
            // 60 passed through ViewUtils.dip2px counts as a keyboard. With heightPixels 1920 and
            // rect.bottom 1100, heightDiff is 820, so mKeyboardHeight becomes 820. When
            // rect.bottom returns to 1920, heightDiff is 0 and the hidden branch runs. A repeated
            // layout at the same height does nothing.
            int defaultDisplayHeight = ViewUtils.dip2px(BramerelBaseApplication.sInstance.getApplicationContext(), 60);
            int displayHeight = getContext().getResources().getDisplayMetrics().heightPixels;
            int heightDiff = displayHeight - rect.bottom;
            Logger.i("view", "rect.bottom = " + rect.bottom + "；heightDiff = " + heightDiff);
            if(mKeyboardHeight != heightDiff && heightDiff > defaultDisplayHeight) {
                //键盘显示
                mKeyboardHeight = heightDiff;
                Logger.i("view", "调用onGlobalLayout keyboardDidShow");
            } else if(mKeyboardHeight != 0 && heightDiff <= defaultDisplayHeight) {
                //键盘隐藏
                Logger.i("view", "调用onGlobalLayout 键盘隐藏");
                // On close, the view that has focus under mClMain, if any, loses it.
                mKeyboardHeight = 0;
                View focus = mClMain.findFocus();
                if(focus != null) {
                    focus.clearFocus();
                }
            }
        };

    }

    @Override
    protected int getContextView() {
        return R.layout.fm_shop_car;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Created on first use, so setUserVisibleHint, the refresh listener and onEvent all share
        // one presenter.
        if(mPresenter == null) {
            mPresenter = new ShopcarPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initSubData() {
        // Registered here and unregistered in onDestroy; onEvent receives events only between
        // those two calls.
        EventBus.getDefault().register(this);
        getAppPresenter().start();

        mAdapter = new ShopCarAdapter(mListData);
        // The adapter reports each item click together with the full list, and select-all is
        // recomputed from that list.
        mAdapter.setOnItemClickListener(new ShopCarAdapter.IOnItemClickListener() {
            @Override
            public void onItemClickListener(int pos, ResMallModel checkedData, List<ResMallModel> list) {
                isSelAll = isSelAllByList(list);
                mIvSel.setSelected(isSelAll);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        isRefresh = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The layout listener is removed here too, because the page can be destroyed without first
        // getting a hidden visibility hint.
        removeGlobalOnLayoutListener();
    }

    /**
     * Delivered on the main thread because the handler changes views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PickUpGoodsSuccessEvent event) {
        setUIForList(false);//把所有已选的状态重置
        getAppPresenter().start();
    }

    /**
     * Tapping the bottom bar toggles select-all: from false it checks every item, from true it
     * clears them all.
     */
    @OnClick(R.id.ll_bottom)
    public void onClickSel() {
        setUIForList(!isSelAll);
    }

    @OnClick(R.id.tv_submit)
    public void onClickSubmit() {
        MobclickAgent.onEvent(getActivity(), "delivery_002", "待提-提货按钮");
        // Collects the items whose isSel flag is set. With none selected, a toast is shown and no
        // navigation happens.
        ArrayList<ResMallModel> sels = new ArrayList<>();
        for(int i=0; i<mListData.size(); i++) {
            ResMallModel resMallModel = mListData.get(i);
            if(resMallModel.isSel) {
                sels.add(resMallModel);
            }
        }
        if(sels.size() < 1) {
            Toast.makeText(mActivity, "请先选择商品", Toast.LENGTH_SHORT).show();
            return;
        }
        AppRouter.routeToPickUpGoods(getActivity(), sels);
    }

    /**
     * Failure and empty results both stop the refresh spinner and show the empty layout; failure
     * also shows the presenter's message.
     */
    @Override
    public void onShopingListFailed(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        showEmpty(true);
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShopingListEmpty() {
        mSwipeRefreshLayout.setRefreshing(false);
        showEmpty(true);
    }

    @Override
    public void onShopingListSuccess(List<ResMallModel> list) {
        showEmpty(false);
        // The items are passed to the adapter, and isSelAll and the select all icon follow them.
        mAdapter.setDatas(list);
        isSelAll = isSelAllByList(mListData);
        mIvSel.setSelected(isSelAll);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Every item's flag and the select-all state are set to the same value, then all rows are
     * redrawn with notifyDataSetChanged.
     */
    private void setUIForList(boolean isSel) {
        isSelAll = isSel;
        mIvSel.setSelected(isSel);
        for(int i=0; i<mListData.size(); i++) {
            mListData.get(i).isSel = isSel;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The empty layout never shows together with the list and its bottom bar.
     */
    private void showEmpty(boolean isEmpty) {
        if(isEmpty) {
            mFlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mLLBottom.setVisibility(View.GONE);
        } else {
            mFlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mLLBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false for a null or empty list, so the select-all icon is never lit when there is
     * nothing to select. For flags [true, true, false] the loop returns false at index 2; only an
     * all-true list returns true.
     */
    private boolean isSelAllByList(List<ResMallModel> list) {
        if(list == null || list.size() == 0) {
            return false;
        }
        for(int i=0; i<list.size(); i++) {
            if(!list.get(i).isSel) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onHandleBack(String tag) {
        return false;
    }

    @Override
    protected String getLogTag() {
        return "待提页面";
    }

    @Override
    protected String getTitleForStatistic() {
        return "提货";
    }

    @Override
    protected boolean isStatisticFrag() {
        return true;
    }

    /**
     * The null checks let this run before the views are bound or after unbind has cleared mClMain.
     */
    private void addOnGlobalLayoutListener() {
        if(mClMain != null && mClMain.getViewTreeObserver() != null && mOnGlobalLayoutListener != null) {
            mClMain.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    private void removeGlobalOnLayoutListener() {
        Logger.i("view", "onDestroy mOnGlobalLayoutListener = " + mOnGlobalLayoutListener +
            ";mClMain = " + mClMain);
        if(mOnGlobalLayoutListener != null && mClMain != null && mClMain.getViewTreeObserver() !=null) {
            // removeOnGlobalLayoutListener exists from JELLY_BEAN on; older versions only offer
            // the removeGlobalOnLayoutListener name.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mClMain.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            } else {
                mClMain.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
            }
        }
    }
}
