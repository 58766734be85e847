/*
 * Shows the detail of one bought order. The screen reads an order number from its intent and
 * exposes it to the presenter through getOrderNo. When onDetailBuySuccess delivers the result, it
 * fills the status, amount, pay channel and order info rows. The order's single product is wrapped
 * as a ResMallModel and shown through a ShopCarAdapter set to order-detail mode.
 * onDetailBuySuccess writes into mAdapter, so it relies on initDataSub having created the adapter
 * first.
 */
package com.mivano.module_biz_shopcar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syritix.guess.sdk.utils.ClipboardUtil;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResOrderDetailBuyModel;
import com.mivano.module_baibeibase.model.ResOrderDetailExchangeModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.shoppcar.OrderDetailContract;
import com.mivano.module_baibeibase.presenter.shoppcar.OrderDetailPresenterImpl;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_baibeibase.utils.OrderUtils;
import com.mivano.module_widget.titlebar.XTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
@Route(path = "/shopcar/order_detail")
public class OrderDetailActivity extends BramerelBaseActivity implements OrderDetailContract.View {

    @BindView(R.id.tb)
    XTitleBar mTitleBar;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_state_tips)
    TextView mTvTips;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_order_info_one)
    TextView mTvOrderInfoOne;
    @BindView(R.id.tv_order_info_two)
    TextView mTvOrderInfoTwo;
    @BindView(R.id.tv_order_info_three)
    TextView mTvOrderInfoThree;
    @BindView(R.id.tv_order_info_four)
    TextView mTvOrderInfoFour;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Null until the first successful detail load; onClickCopy checks it to know whether there is
     * an order number to copy.
     */
    ResOrderDetailBuyModel mModel;

    /**
     * The same list instance is given to the adapter and refilled in place, and it is cleared
     * before each fill so it holds only the current order's product.
     */
    List<ResMallModel> mListData = new ArrayList<>();

    ShopCarAdapter mAdapter;

    OrderDetailContract.Presenter mPresenter;

    @Override
    protected int getContextView() {
        return R.layout.activity_order_detail;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Created on the first request and then reused, so every caller gets the same presenter
        // bound to this view.
        if (mPresenter == null){
            mPresenter = new OrderDetailPresenterImpl(this);
        }

        return mPresenter;
    }

    /**
     * Read from the orderNo intent extra in initView; it stays null if the extra is missing.
     */
    String mOrderNo;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // 不支持滚动
        mRecyclerView.setNestedScrollingEnabled(false);

        // 获取订单编号
        mOrderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        super.initDataSub(savedInstanceState);

        // Clearing first means a repeated call starts the new adapter from an empty list rather
        // than from leftover rows.
        mListData.clear();
        // 初始化商品列表
        mAdapter = new ShopCarAdapter(mListData);
        mAdapter.setType(ShopCarAdapter.TYPE_ORDER_DETAIL);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_copy)
    public void onClickCopy(){
        // 详情尚未加载时无可复制的订单编号
        if (mModel == null){
            return;
        }
        ClipboardUtil.copyToClipboard(this, mModel.orderNo);
    }

    @Override
    public String getOrderNo() {
        return mOrderNo;
    }

    @Override
    public void onDetailBuySuccess(ResOrderDetailBuyModel model) {
        mModel = model;

        mTvState.setText(OrderUtils.getStateStr(model.orderStatus));
        mTvTips.setText("");
        // The same amount is also used below as the product's price, so the header and the product
        // row show the same value.
        mTvAmount.setText("￥ " + model.amount);
        mTvPayType.setText(model.payChannel);

        mTvOrderInfoOne.setText("订单编号    " + model.orderNo);
        mTvOrderInfoTwo.setText("创建时间    " + FormatUtils.formatTimeYMDHMS(model.createTime));
        mTvOrderInfoThree.setText("付款时间    " + FormatUtils.formatTimeYMDHMS(model.payTime));
        mTvOrderInfoFour.setText("赠送数量    " + model.donate + " 金豆");

        mListData.clear();

        // The buy detail carries one product, so one row is built from it with quantity 1 and the
        // order amount as its price.
        ResMallModel data = new ResMallModel();
        data.totalNum = 1;
        data.goodsName = model.goodsName;
        data.goodsImage = model.goodsImg;
        data.goodsPrice = model.amount;
        mListData.add(data);

        // setDatas receives the same list object the adapter was built with, after that list has
        // been refilled.
        mAdapter.setDatas(mListData);
    }

    @Override
    public void onDetailExchangeSuccess(ResOrderDetailExchangeModel model) {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    protected String getTitleForStatistic() {
        return "订单明细-已购买";
    }

    @Override
    public String getType() {
        return "buyed";
    }
}
