/*
 * Keeps the host activity from onAttach and runs init from onActivityCreated, so initView and
 * initSubData see both a created view and an attached activity. isViewInit is true only between
 * onCreateView and onDestroyView. isVisibleToUser mirrors the last setUserVisibleHint and starts
 * true for fragments that never get a hint.
 */
package com.mivano.module_base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates getContextView(), binds it, and runs initView() then initSubData()
 * once the activity is created, unless a subclass clears isInitData to start them itself.
 */
public abstract class AbsBaseFragment extends Fragment implements IBackListener {

    protected Activity mActivity;
    protected View mRootView;
    protected boolean isVisibleToUser = true;
    protected boolean isViewInit;
    protected boolean isInitData = true;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment hosted by an activity receives that activity as the context here, so the cast
        // yields the host.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContextView(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        isViewInit = true;
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A subclass that sets isInitData to false before this point must call init() itself, for
        // example when the page is first shown.
        if (isInitData) {
            init();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    protected void init() {
        initView();
        initSubData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInit = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean onHandleBack(String tag) {
        // Default for every fragment: the back key is not consumed. Pages with their own history,
        // such as the web fragment, override this.
        return false;
    }

    protected abstract int getContextView();

    protected abstract void initView();

    protected abstract void initSubData();
}
