/*
 * Shows a user's bean account records. It reads a "type" extra, starts a
 * PropertyRecodePresenterImpl for that type behind a loading indicator, and swaps a fragment into
 * R.id.fl_container based on the presenter's answer. Results arrive through the
 * PropertyRecodeContract.View callbacks, and each one first hides the loading indicator. When
 * records exist it loads the gold or red beans fragment, an empty result loads BeansEmptyFragment,
 * and an expired login opens a dialog that leads to the login screen.
 */
package com.mivano.module_biz_user;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvaren.widget.dialog.IAppDialog;
import com.galvaren.widget.dialog.IAppDialogClickListener;
import com.galvaren.widget.dialog.impl.DefaultDialog;
import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.PropertyRecodeContract;
import com.mivano.module_baibeibase.presenter.user.PropertyRecodePresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.utils.LoadingUtils;
import com.mivano.module_base.base.AbsBaseFragment;

import java.util.List;

@Route(path = "/user/property_recode")
public class PropertyRecodeActivity extends BramerelBaseActivity implements PropertyRecodeContract.View {

    PropertyRecodeContract.Presenter mPresenter;
    /**
     * Type extra: "gold_beans" in any letter case picks the gold variants, and any other value,
     * null included, picks the red ones.
     */
    String mType;
    AbsBaseFragment mFrag;


    @Override
    protected int getContextView() {
        return R.layout.activity_property;
    }

    @Override
    protected String getTitleForStatistic() {
        // The literal is the receiver of equalsIgnoreCase, so a null mType yields the second title
        // instead of throwing.
        return "gold_beans".equalsIgnoreCase(mType) ? "账户记录-金豆" : "账户记录-红豆";
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Null until initDataSub creates the presenter.
        return mPresenter;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mType = getIntent().getStringExtra("type");
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        // mType must already hold the extra here; otherwise the presenter receives null.
        mPresenter = new PropertyRecodePresenterImpl(PropertyRecodeActivity.this, mType);
        LoadingUtils.form(this).showLoading();
        mPresenter.start();
    }

    private AbsBaseFragment createFragment(String type) {
        return "gold_beans".equalsIgnoreCase(type) ? GlodBeansFragment.newInstance() : RedBeansFragment.newInstance();
    }

    @Override
    public void onNoMoreData() {
        LoadingUtils.form(this).hideLoading();
    }


    @Override
    public void onEmptyData(String msg) {
        LoadingUtils.form(PropertyRecodeActivity.this).hideLoading();
        mFrag = BeansEmptyFragment.newInstance(mType);
        // replace removes whatever fragment is in the container, so repeated callbacks swap
        // fragments instead of stacking them. commitAllowingStateLoss lets the commit run even
        // after state has been saved, at the cost of the change being lost on restore.
        mFragmentManager.beginTransaction().replace(R.id.fl_container, mFrag, mFrag.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public void onLoadData(List<ResPropertyRecodeItemModel> list) {
        LoadingUtils.form(PropertyRecodeActivity.this).hideLoading();
        // The list is not passed on; the fragment placed in the container fetches its own records,
        // as RedBeansFragment does with its own presenter.
        replaceFrag();
    }

    @Override
    public void onLoginExpired() {
        LoadingUtils.form(PropertyRecodeActivity.this).hideLoading();
        showDialog();
    }


    private void replaceFrag() {
        // Example: type "GOLD_BEANS" gives GlodBeansFragment, while "red_beans" or null gives
        // RedBeansFragment.
        mFrag = createFragment(mType);
        mFragmentManager.beginTransaction().replace(R.id.fl_container, mFrag, mFrag.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    private void showDialog() {
        DefaultDialog dialog = new DefaultDialog(getContext());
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
                // Confirm opens the login screen and then closes the dialog; cancel only closes
                // it.
                AppRouter.routeToLogin(getContext());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
