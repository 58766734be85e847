/*
 * Drives the address edit screen. start parses a bundled district JSON asset into the province
 * list for the view, and getAddress fetches the saved address behind a loading indicator.
 * updateAddress checks the session token and the form before sending the fields. Results come back
 * through view callbacks, and update failures carry a numeric code for the input at fault.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bramerel.basic.module.validator.PhoneValidator;
import com.bramerel.sdk.Empty;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvaren.swift.session.SessionManager;
import com.galvaren.widget.dialog.model.LocationProvinceInfoBean;
import com.mivano.module_baibeibase.http.BramerelApi;
import com.mivano.module_baibeibase.http.BramerelApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.utils.LoadingUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

public class AddressEditPresenterImpl extends BasePresenter<AddressEditContract.View> implements AddressEditContract.Presenter {

    /**
     * Taken from the shared API singleton when the presenter is built, so every request here goes
     * through the same user API.
     */
    private IUserApi mUserApi = BramerelApi.getInstance().getUserApi();
    private PhoneValidator mPhoneValidator = new PhoneValidator();

    public AddressEditPresenterImpl(AddressEditContract.View view) {
        super(view);
    }

    @Override
    public void getAddress() {
        // The loading indicator is shown on subscribe and hidden in doFinally, so it closes after
        // success, error or disposal alike.
        createObservable(mUserApi.getAddress())
                .doOnSubscribe(disposable -> {
                    LoadingUtils.form(mView.getContext()).showLoading();
                })
                .doFinally(() -> {
                    LoadingUtils.form(mView.getContext()).hideLoading();
                })
                .subscribe(new BramerelApiDefaultObserver<ResAddrssModel, AddressEditContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull AddressEditContract.View view, String msg) {
                        mView.onAddressFailed(0, msg);
                    }

                    @Override
                    protected void accept(@NonNull AddressEditContract.View view, ResAddrssModel data) {
                        mView.onGetAddressSuccess(data);
                    }
                });
    }

    @Override
    public void updateAddress() {
        TokenInfo tokenInfo = SessionManager.getDefault().getUserToken();
        // A session without a wid stops the update with code 4 before the form is read, since the
        // wid is the first argument of the update request.
        if (tokenInfo == null || TextUtils.isEmpty(tokenInfo.getWid())) {
            mView.onUpdateAddressFailed(4, "获取地址信息错误，请退出重新填写。");
            return;
        }

        ResAddrssModel address = mView.getAddressInfo();
        // checkAddressIsFailed has already told the view which field failed, so a true result only
        // needs to end the call.
        if (checkAddressIsFailed(address)) return;

        // Province and city are sent as the form holds them; the checks above never look at them.
        createObservable(mUserApi.updateAddress(tokenInfo.getWid(),
                address.getReceiveName(),
                address.getPhoneNo(),
                address.getProvince(),
                address.getCity(),
                address.getRegion(),
                address.getDetailAddress()
        )).subscribe(new BramerelApiDefaultObserver<Empty, AddressEditContract.View>(mView) {
            @Override
            protected void onError(@NonNull AddressEditContract.View view, String msg) {
                mView.onUpdateAddressFailed(0, msg);
            }

            @Override
            protected void accept(@NonNull AddressEditContract.View view, Empty empty) {
                mView.onUpdateAddressSuccess();
            }
        });
    }

    /**
     * Reports the first failing rule and returns true. The order is receiver name (1), empty phone
     * (2), phone format (2), then detail address or region (3), so a named form with a
     * letters-only phone stops at code 2.
     */
    private boolean checkAddressIsFailed(ResAddrssModel address) {
        if (TextUtils.isEmpty(address.getReceiveName())) {
            mView.onUpdateAddressFailed(1 , "请填写收货人");
            return true;
        }

        if (TextUtils.isEmpty(address.getPhoneNo())) {
            mView.onUpdateAddressFailed(2 , "请填写手机号码");
            return true;
        }

        if (!mPhoneValidator.isMobile(address.getPhoneNo())) {
            mView.onUpdateAddressFailed(2 , "请填写正确的手机号码");
            return true;
        }

        if (TextUtils.isEmpty(address.getDetailAddress()) || TextUtils.isEmpty(address.getRegion())) {
            mView.onUpdateAddressFailed(3 , "请填写收货地址");
            return true;
        }
        return false;
    }

    @Override
    public void start() {
        loadLocationData();
    }

    private void loadLocationData() {
        // readAssets returns null only when opening or reading the asset throws, which is the one
        // case this branch reports.
        String json = readAssets("sph_district.json");
        if (json == null) {
            mView.onLoadAreaDataFailed("读取地区数据出错");
            return;
        }

        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds LocationProvinceInfoBean
        // objects rather than plain maps.
        List<LocationProvinceInfoBean> data = gson.fromJson(json, new TypeToken<List<LocationProvinceInfoBean>>(){}.getType());
        mView.onLoadAreaDataSuccess(data);
    }

    /**
     * Copies the asset into memory in 512-byte chunks and decodes the bytes into a string; any
     * exception is printed and turns into a null result.
     */
    protected String readAssets(String file){
        try {
            InputStream is = mContext.getResources().getAssets().open(file);
            BufferedInputStream buf = new BufferedInputStream(is);
            byte[] data = new byte[512];
            int size = 0;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((size = buf.read(data)) != -1) {
                baos.write(data, 0, size);
            }
            String result = baos.toString();
            buf.close();
            is.close();
            baos.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
