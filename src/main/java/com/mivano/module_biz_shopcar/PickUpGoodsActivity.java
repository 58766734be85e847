/*
 * Lets the user confirm picking up goods chosen in the cart. It lists them with their counts and
 * shows a total, an address and a remark, then hands submission to PickUpGoodsPresenterImpl, which
 * reads those values back through the View getters. The address comes first from
 * AddressEditPresenterImpl.getAddress and later from AddressSaveSuccessEvent. Both go through
 * showAddress, which keeps mAddress and the address views in step. On success it posts
 * PickUpGoodsSuccessEvent, opens the success screen and closes.
 */
package com.mivano.module_biz_shopcar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvaren.widget.dialog.model.LocationProvinceInfoBean;
import com.mivano.module_baibeibase.event.AddressSaveSuccessEvent;
import com.mivano.module_baibeibase.event.PickUpGoodsSuccessEvent;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.shoppcar.PickUpGoodsContract;
import com.mivano.module_baibeibase.presenter.shoppcar.PickUpGoodsPresenterImpl;
import com.mivano.module_baibeibase.presenter.user.AddressEditContract;
import com.mivano.module_baibeibase.presenter.user.AddressEditPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.utils.FormatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 提货：待提里选中的商品（"list"，带所选数量）、收货地址（auth/shop/myAddress.do，点击去地址页修改，
 * 保存后由 AddressSaveSuccessEvent 带回）、备注和合计；提交成功后通知待提刷新并打开提货成功页。
 */
@Route(path = "/shopcar/pick_up_goods")
public class PickUpGoodsActivity extends BramerelBaseActivity implements PickUpGoodsContract.View, AddressEditContract.View {

    /**
     * Never null after initView; the same list feeds the adapter, the total and getGoods.
     */
    List<ResMallModel> mGoods;
    /**
     * Null while no usable address is known; set only through showAddress.
     */
    ResAddrssModel mAddress;
    PickUpGoodsContract.Presenter mPresenter;
    /**
     * Only its getAddress() is used; it is not the screen's presenter, whose start() the base runs
     * (this one's start() would read the area data).
     */
    AddressEditPresenterImpl mAddressPresenter;
    EditText mEtRemark;

    @Override
    protected int getContextView() {
        return R.layout.activity_pick_up_goods;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Created on first request, so every caller gets the same instance.
        if (mPresenter == null) {
            mPresenter = new PickUpGoodsPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ArrayList<ResMallModel> goods = getIntent().getParcelableArrayListExtra("list");
        // A missing extra becomes an empty list, so the loop and the total see zero goods and the
        // amount is 0.00.
        mGoods = goods == null ? new ArrayList<ResMallModel>() : goods;
        for (ResMallModel item : mGoods) {
            // A cart row that was never shown still has count 0; the cart starts every row at 1.
            if (item.countSel <= 0) {
                item.countSel = 1;
            }
        }
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setNestedScrollingEnabled(false);
        ShopCarAdapter adapter = new ShopCarAdapter(mGoods);
        adapter.setType(ShopCarAdapter.TYPE_PICK_UP);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        mEtRemark = findViewById(R.id.et_remark);
        ((TextView) findViewById(R.id.tv_amount)).setText("合计：￥ " + getAmount());
        // Passes the current address, which is null when none is known, to the address screen; the
        // saved result comes back as AddressSaveSuccessEvent.
        findViewById(R.id.ll_address).setOnClickListener(v -> AppRouter.routeToAddr(this, mAddress));
        findViewById(R.id.tv_submit).setOnClickListener(v -> mPresenter.submitOrder());
        // Starts in the empty-address state until the stored address arrives.
        showAddress(null);
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        super.initDataSub(savedInstanceState);
        // Registered here and unregistered in onDestroy; the address screen's save reaches onEvent
        // only while registered.
        EventBus.getDefault().register(this);
        mAddressPresenter = new AddressEditPresenterImpl(this);
        // The answer arrives in onGetAddressSuccess or onAddressFailed.
        mAddressPresenter.getAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAddressPresenter != null) {
            // The null check covers a destroy before initDataSub ran.
            mAddressPresenter.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressSaveSuccessEvent event) {
        showAddress(event.addrssModel);
    }

    /**
     * An address with neither receiver nor detail (what the server answers when none is stored)
     * counts as none.
     */
    private void showAddress(ResAddrssModel address) {
        // For example, a model with an empty receiver and detail but a phone number is still
        // treated as no address.
        if (address != null && TextUtils.isEmpty(address.getReceiveName()) && TextUtils.isEmpty(address.getDetailAddress())) {
            address = null;
        }
        // mAddress is what submission reads through getAddressModel and what the address screen is
        // opened with.
        mAddress = address;
        findViewById(R.id.tv_address_empty).setVisibility(address == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_address_info).setVisibility(address == null ? View.GONE : View.VISIBLE);
        if (address != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(address.getReceiveName());
            ((TextView) findViewById(R.id.tv_phone)).setText(address.getPhoneNo());
            ((TextView) findViewById(R.id.tv_address)).setText(orEmpty(address.getProvince()) + orEmpty(address.getCity())
                    + orEmpty(address.getRegion()) + orEmpty(address.getDetailAddress()));
        }
    }

    /**
     * Keeps a missing part out of the joined address instead of printing "null".
     */
    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    @Override
    public List<ResMallModel> getGoods() {
        return mGoods;
    }

    @Override
    public ResAddrssModel getAddressModel() {
        return mAddress;
    }

    @Override
    public String getRemark() {
        // Trimmed, so a remark of only spaces becomes an empty string.
        return mEtRemark.getText().toString().trim();
    }

    /**
     * The sum of price x count over the goods, e.g. 2 x 699.00 + 1 x 99.00 gives "1497.00".
     */
    @Override
    public String getAmount() {
        BigDecimal sum = BigDecimal.ZERO;
        for (ResMallModel item : mGoods) {
            // The price text goes through formatAmount and is parsed by the BigDecimal
            // constructor, which throws NumberFormatException if that text is not a plain number;
            // the count multiplies exactly.
            sum = sum.add(new BigDecimal(FormatUtils.formatAmount(item.goodsPrice)).multiply(BigDecimal.valueOf(item.countSel)));
        }
        // Rounded half up to two places, so a sum of 10.005 gives "10.01"; toPlainString avoids
        // exponent notation.
        return sum.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    @Override
    public void onSubmitSuccess(String orderno) {
        // Posted first so listeners can refresh while the success page opens; the order number is
        // passed on to that page.
        EventBus.getDefault().post(new PickUpGoodsSuccessEvent());
        AppRouter.routeToPickUpGoodsSuccess(this, orderno);
        finish();
    }

    @Override
    public void onSubmitFailed(String msg) {
        // The presenter's message is shown as is, and the screen stays open for another try.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetAddressSuccess(ResAddrssModel address) {
        showAddress(address);
    }

    @Override
    public void onAddressFailed(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Answers with the same field as getAddressModel.
     */
    @Override
    public ResAddrssModel getAddressInfo() {
        return mAddress;
    }

    /**
     * Left empty: the screen only asks mAddressPresenter for the stored address, so the update and
     * area callbacks have nothing to show.
     */
    @Override
    public void onUpdateAddressSuccess() {
    }

    @Override
    public void onUpdateAddressFailed(int code, String msg) {
    }

    @Override
    public void onLoadAreaDataFailed(String msg) {
    }

    @Override
    public void onLoadAreaDataSuccess(List<LocationProvinceInfoBean> list) {
    }
}
