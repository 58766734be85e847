/*
 * Screen that shows customer-service QQ, phone and working-hours details, and lets the user open a
 * QQ chat or the phone dialer. The details arrive through onSuccessGetCustomerServiceInfo and are
 * kept in mCustomerServiceInfo. Until that happens, both click handlers show a toast and stop. A
 * phone tap first checks the CALL_PHONE permission. If the permission has to be requested, the
 * dial is retried from onRequestPermissionsResult once the user answers.
 */
package com.mivano.module_biz_user;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvaren.widget.dialog.DialogBuilder;
import com.mivano.module_baibeibase.model.ResCustomerServiceInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.CustomerServiceContract;
import com.mivano.module_baibeibase.presenter.user.CustomerServicePresenterImpl;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.utils.ThirdAppUtils;
import com.mivano.module_widget.titlebar.XTitleBar;
import com.umeng.analytics.MobclickAgent;

@Route(path = "/user/my_customer_service")
public class CustomerServiceActivity extends BramerelBaseActivity implements CustomerServiceContract.View {
    /**
     * Request code that tags the CALL_PHONE request, so onRequestPermissionsResult can tell its
     * own result apart from others.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    @BindView(2131493163)
    XTitleBar mTitleBar;
    CustomerServiceContract.Presenter mPresenter;

    @BindView(2131493231)
    TextView mTvQQ;
    @BindView(2131493252)
    TextView mTvTel;
    @BindView(2131493253)
    TextView mTvTime;

    @Override
    @Nullable
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new CustomerServicePresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected String getTitleForStatistic() {
        // The statistics title is whatever text the title bar currently shows.
        return mTitleBar.getTextCentent();
    }

    @OnClick({2131493047})
    public void onClickQQ() {
        MobclickAgent.onEvent(this, "my_013001", "QQ");

        // Stops both when the details have not arrived yet and when they came without a QQ number.
        if (mCustomerServiceInfo == null || TextUtils.isEmpty(mCustomerServiceInfo.qq)) {
            Toast.makeText(this, "数据暂未请求到，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a QQ client there is nothing to jump to, so a one-button message dialog is shown
        // instead.
        if (!ThirdAppUtils.isQQClientAvailable(this)) {
            DialogBuilder dialogBuilder = new DialogBuilder(getContext()).negativeButtonHidden();
            dialogBuilder.setMessage("您的设备还未安装QQ客户端，不能进行临时会话！").show();
            return;
        }
        ThirdAppUtils.jumpToQQByPerson(this, mCustomerServiceInfo.qq);
    }

    @OnClick({2131493049})
    public void onClickTel() {
        MobclickAgent.onEvent(this, "my_013002", "电话");
        call();
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the system
     * request and returns false, and the answer arrives later in onRequestPermissionsResult with
     * the given requestCode.
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean flag = true;
        int i = ContextCompat.checkSelfPermission(this, permission);
        if (i != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
        return flag;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PERMISSION) {
            // Only the first result is checked, since call() requests a single permission. An
            // empty permissions array skips the denial check and falls to call(), which checks the
            // permission again.
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(CustomerServiceActivity.this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            } else {
                call();
            }
        }
    }

    public void call() {
        if (mCustomerServiceInfo == null || TextUtils.isEmpty(mCustomerServiceInfo.mobile)) {
            Toast.makeText(this, "数据暂未请求到，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialer is opened only if the permission is already granted. Otherwise this call ends
        // here, and call() runs again from the permission callback.
        if (checkReadPermission(android.Manifest.permission.CALL_PHONE, CustomerServiceActivity.REQUEST_CALL_PERMISSION)) {
            // ACTION_DIAL opens the dialer with the number filled in, for example "tel:" followed
            // by mobile.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mCustomerServiceInfo.mobile));
            startActivity(intent);
        }
    }


    ResCustomerServiceInfo mCustomerServiceInfo;

    @Override
    public void onSuccessGetCustomerServiceInfo(ResCustomerServiceInfo customerServiceInfo) {
        // Once this is stored, later QQ and phone taps pass their null checks.
        mCustomerServiceInfo = customerServiceInfo;
        mTvQQ.setText(String.format("QQ：%s", mCustomerServiceInfo.qq));
        mTvTel.setText(String.format("电话：%s", mCustomerServiceInfo.mobile));
        mTvTime.setText(String.format("工作时间：%s", mCustomerServiceInfo.time));
    }

    @Override
    public void onFaildGetCustomerServiceInfo(String msg) {
        // A failure leaves mCustomerServiceInfo unchanged, so taps keep showing the not-yet-loaded
        // toast until a fetch succeeds.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
