/*
 * Shows one pickup order. initView reads "orderNo" and sets up the goods list, then the base
 * starts the presenter built by getAppPresenter, and this view supplies getOrderNo and getType for
 * the contract. onDetailExchangeSuccess fills the text fields and refills the goods list, onFailed
 * toasts the message, and analytics uses a fixed page name.
 */
package com.mivano.module_biz_shopcar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResOrderDetailBuyModel;
import com.mivano.module_baibeibase.model.ResOrderDetailExchangeModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.shoppcar.OrderDetailContract;
import com.mivano.module_baibeibase.presenter.shoppcar.OrderDetailPresenterImpl;
import com.mivano.module_baibeibase.presenter.shoppcar.OrderListContract;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.utils.OrderUtils;
import com.syritix.guess.sdk.utils.ClipboardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单明细（提货）：提货单的状态、收货人、地址、时间、物流单号和商品；"orderNo" 是提货单号。
 */
@Route(path = "/shopcar/order_detail_exchange")
public class OrderDetailExchangeActivity extends BramerelBaseActivity implements OrderDetailContract.View {

    ResOrderDetailExchangeModel mModel;
    /**
     * Shared with the adapter: setDatas refills this same list, so it always holds the rows on
     * screen.
     */
    List<ResMallModel> mListData = new ArrayList<>();
    ShopCarAdapter mAdapter;
    OrderDetailContract.Presenter mPresenter;
    String mOrderNo;

    @Override
    protected int getContextView() {
        return R.layout.activity_order_detail_exchange;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Built on the first call and reused, so the presenter started in onCreate is the one
        // destroyed in onDestroy. It starts after initView, so mOrderNo is already set.
        if (mPresenter == null) {
            mPresenter = new OrderDetailPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mOrderNo = getIntent().getStringExtra("orderNo");
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ShopCarAdapter(mListData);
        mAdapter.setType(ShopCarAdapter.TYPE_ORDER_DETAIL);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        // mModel is null until a detail arrives, so tapping before then copies nothing; afterwards
        // the tap copies the pickup order number.
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            if (mModel != null) {
                ClipboardUtil.copyToClipboard(this, mModel.deliveryNo);
            }
        });
    }

    @Override
    public String getOrderNo() {
        return mOrderNo;
    }

    @Override
    public String getType() {
        return OrderListContract.TYPE_EXCHANGE;
    }

    @Override
    public void onDetailExchangeSuccess(ResOrderDetailExchangeModel model) {
        mModel = model;
        setText(R.id.tv_state, OrderUtils.getStateStr(model.deliveryStatus));
        // An empty logistics number leaves the tip blank rather than showing a bare label.
        setText(R.id.tv_state_tips, TextUtils.isEmpty(model.logisticsNo) ? "" : "物流单号 " + model.logisticsNo);
        setText(R.id.tv_name, model.receiveName);
        setText(R.id.tv_phone, model.deliveryPhone);
        setText(R.id.tv_address, model.deliveryAddress);
        setText(R.id.tv_remark, TextUtils.isEmpty(model.remark) ? "" : "备注：" + model.remark);
        setText(R.id.tv_order_info_one, "提货单号    " + model.deliveryNo);
        // orEmpty stops a missing time from printing as the text "null", since a label
        // concatenated with null in Java ends in "null".
        setText(R.id.tv_order_info_two, "创建时间    " + orEmpty(model.createTime));
        setText(R.id.tv_order_info_three, "发货时间    " + orEmpty(model.deliveryTime));
        setText(R.id.tv_order_info_four, "收货时间    " + orEmpty(model.receiveTime));
        setText(R.id.tv_order_info_five, "物流单号    " + orEmpty(model.logisticsNo));
        // If recordVOList is null, setDatas clears the list to no rows.
        mAdapter.setDatas(model.recordVOList);
    }

    @Override
    public void onDetailBuySuccess(ResOrderDetailBuyModel detail) {
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected String getTitleForStatistic() {
        return "订单明细-提货";
    }

    /**
     * Each id passed here must name a TextView in this screen's layout.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
