/*
 * Shows a delivery-address form and passes edits to an AddressEditContract presenter, which
 * answers through this class's View callbacks. initDataSub creates and starts the presenter, then
 * either takes an address from the intent extra "data" or asks the presenter to fetch one.
 * setViewByData writes to the views only on its second call, so both the address and an area-data
 * callback must have arrived first. The area picker exists only after area data loads. It writes
 * the chosen province, city and region into both mTvArea and mAddressInfo, and getAddressInfo
 * copies the text fields into that same model.
 */
package com.mivano.module_biz_user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvaren.widget.dialog.impl.ProvinceSelectionDialog;
import com.galvaren.widget.dialog.model.LocationProvinceInfoBean;
import com.mivano.module_baibeibase.event.AddressSaveSuccessEvent;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.AddressEditContract;
import com.mivano.module_baibeibase.presenter.user.AddressEditPresenterImpl;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 收货地址
 */
@Route(path = "/user/address")
public class AddressActivity extends BramerelBaseActivity implements AddressEditContract.View {

    @BindView(R2.id.tb) XTitleBar mTitleBar;
    @BindView(R2.id.cet_name) ClearEditText mEtName;
    @BindView(R2.id.cet_mobile) ClearEditText mEtMobile;
    @BindView(R2.id.cet_addr_detail) ClearEditText mEtAddrDetail;
    @BindView(R2.id.tv_area) TextView mTvArea;

    /**
     * Created in initDataSub, so getAppPresenter returns null before that runs.
     */
    AddressEditContract.Presenter mPresenter;

    /**
     * The address being edited. It can be null until loaded, so every writer calls
     * checkAddressInfo first to put an empty ResAddrssModel in its place.
     */
    ResAddrssModel mAddressInfo;

    @Override
    protected int getContextView() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override protected String getTitleForStatistic() {
        return mTitleBar.getTextCentent();
    }

    @Nullable @Override public IAppPresenter getAppPresenter() {
        return mPresenter;
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        mPresenter = new AddressEditPresenterImpl(this);
        mPresenter.start();

        // An address passed in the intent skips the fetch, and its setViewByData call counts as
        // the first of the two calls the form waits for.
        mAddressInfo = getIntent().getParcelableExtra("data");
        if (mAddressInfo == null) {
            mPresenter.getAddress();
        } else {
            setViewByData();
        }
    }

    // Fills the views only once both the address and the area data have arrived
    private void setViewByData() {
        // The first call only sets the flag. For example, the intent address calls in first and
        // returns here, then onLoadAreaDataSuccess or onLoadAreaDataFailed makes the second call,
        // which fills the views. Every later call fills them again.
        if (!isLoadCompled) {
            isLoadCompled = true;
            return;
        }
        // Makes sure the setters below have a model even if this call comes while mAddressInfo is
        // still null.
        checkAddressInfo();
        mEtName.setText(mAddressInfo.getReceiveName());
        mEtMobile.setText(mAddressInfo.getPhoneNo());
        mEtAddrDetail.setText(mAddressInfo.getDetailAddress());

        // Parts are joined with single spaces, e.g. "A B C", and onClickArea splits on that same
        // space. A null part is formatted as the text "null".
        String area = String.format("%s %s %s", mAddressInfo.getProvince(), mAddressInfo.getCity(), mAddressInfo.getRegion());
        mTvArea.setText(area);
    }

    @OnClick(R2.id.ll_area)
    public void onClickArea() {
        // The picker stays closed until some address model exists, whether from the intent, a
        // fetch, or the empty one made on error code 0.
        if (mAddressInfo == null) {
            Toast.makeText(this, "地址信息未加载完成", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mProvinceSelectionDialog != null) {
            // Recovers the parts from the shown text. "A B C" gives province A, city B and region
            // C. With only two parts the region stays null, and any parts past the third overwrite
            // region, so the last one wins.
            String[] aries = mTvArea.getText().toString().split(" ");
            String province = null;
            String city = null;
            String region = null;
            for (int i = 0; i < aries.length; i++) {
                String str = aries[i];
                if (i == 0) {
                    province = str;
                } else if (i == 1) {
                    city = str;
                } else {
                    region = str;
                }
            }
            mProvinceSelectionDialog.invalidate(province, city, region);
            mProvinceSelectionDialog.show();
        } else {
            // mProvinceSelectionDialog stays null until onLoadAreaDataSuccess has run.
            Toast.makeText(this, "省市数据尚未准备好", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R2.id.fl_save)
    public void onClickSave() {
        // Records the analytics event before asking the presenter to save.
        MobclickAgent.onEvent(this, "my_006001", "保存");
        mPresenter.updateAddress();
    }

    /**
     * False by default. The first setViewByData call sets it and nothing resets it.
     */
    boolean isLoadCompled;
    /**
     * Built in onLoadAreaDataSuccess. onClickArea checks it for null.
     */
    private ProvinceSelectionDialog mProvinceSelectionDialog;

    /**
     * Copies the three text fields into the model, creating an empty one if none exists. It
     * returns that same instance, so the province, city and region already set by the picker are
     * kept.
     */
    @Override public ResAddrssModel getAddressInfo() {
        checkAddressInfo();
        mAddressInfo.setReceiveName(mEtName.getText().toString());
        mAddressInfo.setPhoneNo(mEtMobile.getText().toString());
        mAddressInfo.setDetailAddress(mEtAddrDetail.getText().toString());
        return mAddressInfo;
    }

    @Override public void onGetAddressSuccess(ResAddrssModel data) {
        mAddressInfo = data;
        setViewByData();
    }

    @Override public void onUpdateAddressSuccess() {
        Toast.makeText(this, "地址保存成功", Toast.LENGTH_SHORT).show();
        // The event carries mAddressInfo, the instance getAddressInfo filled, and is posted before
        // finish closes the screen.
        EventBus.getDefault().post(new AddressSaveSuccessEvent(mAddressInfo));
        finish();
    }

    @Override public void onAddressFailed(int code, String msg) {
        // Code 0 only ensures an empty model exists, which also lets onClickArea proceed. Every
        // code shows the message.
        if (code == 0) {
            checkAddressInfo();
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateAddressFailed(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadAreaDataFailed(String msg) {
        // The area load has ended too, so the form is still filled from the address.
        setViewByData();
        Toast.makeText(this, "地址读取错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadAreaDataSuccess(List<LocationProvinceInfoBean> data) {
        setViewByData();
        // Each success callback builds a new dialog and replaces any earlier one.
        mProvinceSelectionDialog = new ProvinceSelectionDialog(getContext(), data);
        mProvinceSelectionDialog.setOnDismissListener(new ProvinceSelectionDialog.ProvinceSelectionDismissListener() {
            @Override
            public void onDismiss(String p1, String p2, String p3, String c1, String c2, String c3) {
                String area = String.format("%s %s %s", p1, p2, p3);
                mTvArea.setText(area);
                // The picker can close before any address exists, so the model is created here if
                // needed.
                checkAddressInfo();
                mAddressInfo.setProvince(p1);
                mAddressInfo.setCity(p2);
                mAddressInfo.setRegion(p3);
            }
        });
    }

    private void checkAddressInfo() {
        if (mAddressInfo == null) {
            mAddressInfo = new ResAddrssModel();
        }
    }
}
