/*
 * Shows the detail page of one sell order, picked by the "orderNum" intent extra. The presenter
 * gets that number through getSellOrderNo and, on success, passes a ResSellDetailModel to
 * onSellDetailSuccess. That method fills the progress steps, amounts and order fields from
 * orderInfo, the payee rows from bankInfo, and the product rows through SellDetailProductAdapter.
 * The loaded model is kept so the copy button can put its order number on the clipboard; until it
 * arrives the button only shows a toast. Presenter failures appear as a toast with their message.
 */
package com.mivano.module_biz_user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syritix.guess.sdk.utils.ClipboardUtil;
import com.mivano.module_baibeibase.model.ResBankInfoModel;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResSellDetailModel;
import com.mivano.module_baibeibase.model.ResSellStateModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.SellDetailContract;
import com.mivano.module_baibeibase.presenter.user.SellDetailPresenterImpl;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_widget.titlebar.XTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/sell_recode_detail")
public class SellDetailActivity extends BramerelBaseActivity implements SellDetailContract.View {
    SellDetailProductAdapter mAdapter;
    /**
     * Backing list given to the adapter's constructor; it is cleared during setup so the adapter
     * starts with no rows.
     */
    List<ResMallModel> mListData = new ArrayList<>();

    SellDetailContract.Presenter mPresenter;

    @BindView(R2.id.tb)
    XTitleBar mTitleBar;
    @BindView(R2.id.tv_apply_sell_time)
    TextView mTvApplySellTime;
    @BindView(R2.id.tv_amount_arrive)
    TextView mTvAmountArrive;
    @BindView(R2.id.tv_sell_fee)
    TextView mTvSellFee;
    @BindView(R2.id.tv_sell_tips)
    TextView mTvSellTips;
    @BindView(R2.id.iv_progress_two)
    ImageView mIvProgressTwo;
    @BindView(R2.id.tv_selling_time)
    TextView mTvSellingTime;
    @BindView(R2.id.view_divider_schedule)
    View mViewDividerSchedule;
    @BindView(R2.id.tv_sell_result_fail_case)
    TextView mTvSellFailCase;//失败原因
    @BindView(R2.id.iv_progress_three)
    ImageView mIvProgressThree;
    @BindView(R2.id.tv_sell_result)
    TextView mTvSellResult;//成功或失败 label
    @BindView(R2.id.tv_card_name)
    TextView mTvCardName;
    @BindView(R2.id.tv_card_no)
    TextView mTvCardNo;
    @BindView(R2.id.tv_card_bank)
    TextView mTvCardBank;
    @BindView(R2.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R2.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R2.id.tv_order_create_time)
    TextView mTvOrderCreateTime;
    @BindView(R2.id.tv_copy)
    TextView mTvCopy;

    /**
     * Order number from the intent and the one the presenter receives; the copy button instead
     * uses the number inside the loaded model.
     */
    String mOrderNum;
    /**
     * Last model from onSellDetailSuccess; it stays null until then, which onClickCopyOrderNum
     * checks before copying.
     */
    ResSellDetailModel mSellDetailModel;

    @Override
    protected int getContextView() {
        return R.layout.activity_sell_detail;
    }

    @Override
    protected String getTitleForStatistic() {
        return mTitleBar.getTextCentent();
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Created on the first request and reused afterward, so every caller shares one presenter
        // bound to this view.
        if (mPresenter == null) {
            mPresenter = new SellDetailPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Lets the product list move with the page's scrolling layout instead of scrolling on its
        // own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Read before super.initDataSub runs, so getSellOrderNo already has the value during that
        // call.
        mOrderNum = intent.getStringExtra("orderNum");
        super.initDataSub(savedInstanceState);
        mListData.clear();
        mAdapter = new SellDetailProductAdapter(mListData);
        mAdapter.setType(SellDetailProductAdapter.TYPE_SELL_DETAIL);
        LinearLayoutManager layoutLinearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutLinearManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R2.id.tv_copy)
    public void onClickCopyOrderNum() {
        // A null model, orderInfo or orderNum, as happens before the detail has loaded, ends in a
        // toast instead of a copy.
        if (mSellDetailModel == null || mSellDetailModel.orderInfo == null || mSellDetailModel.orderInfo.orderNum == null) {
            Toast.makeText(this, "数据为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardUtil.copyToClipboard(this, mSellDetailModel.orderInfo.orderNum);
    }

    @Override
    public String getSellOrderNo() {
        return mOrderNum;
    }

    @Override
    public void onSellFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSellDetailSuccess(ResSellDetailModel detailModel) {
        this.mSellDetailModel = detailModel;
        // A null orderInfo or bankInfo is replaced by an empty model inside the setters, so the
        // views are still filled.
        setOrderState(detailModel.orderInfo);
        setBankInfo(detailModel.bankInfo);

        mAdapter.setDatas(detailModel.productInfo);
    }

    private void setBankInfo(ResBankInfoModel bankInfoModel) {
        if (bankInfoModel == null) bankInfoModel = new ResBankInfoModel();
        mTvCardName.setText(checkNull(bankInfoModel.realName));
        mTvCardNo.setText(checkNull(bankInfoModel.cardNo));
        mTvCardBank.setText(checkNull(bankInfoModel.bankName));
    }

    private void setOrderState(ResSellStateModel stateModel) {
        if (stateModel == null) stateModel = new ResSellStateModel();
        String orderType = stateModel.orderType;
        String sellResultState = "%s";
        // apply and doing count as in progress: step two gets the in-progress icon, and step
        // three, its divider, the result line and the failure reason are hidden. success hides
        // only the failure reason and marks step three done. fail keeps both the result and the
        // reason visible. Any other orderType, null included, hides nothing, and the result line
        // shows successTime alone.
        if ("apply".equals(orderType) || "doing".equals(orderType)) {
            mIvProgressTwo.setImageResource(R.mipmap.icon_sell_progress_ing);
            mIvProgressThree.setVisibility(View.GONE);
            mViewDividerSchedule.setVisibility(View.GONE);
            mTvSellResult.setVisibility(View.GONE);
            mTvSellFailCase.setVisibility(View.GONE);
        } else if ("success".equals(orderType)) {
            mTvSellFailCase.setVisibility(View.GONE);
            mIvProgressThree.setImageResource(R.mipmap.icon_sell_progress_ok);
            // With successTime "10:00" the result line reads "寄售成功  10:00"; the fail branch builds
            // the same shape with its own prefix.
            sellResultState = "寄售成功  %s";
        } else if ("fail".equals(orderType)) {
            sellResultState = "寄售失败  %s";
        }
        mTvApplySellTime.setText(String.format("申请寄售成功  %s", stateModel.createTime));
        mTvAmountArrive.setText(String.format("预计到账:  ￥%s", stateModel.exceptMoney));
        mTvSellFee.setText(String.format("寄售服务费:  ¥%s", stateModel.fee));

        mTvSellTips.setText("预计3个工作日内到账，请留意收款信息。");
        mTvSellingTime.setText("寄售中");

        mTvSellResult.setText(String.format(sellResultState, stateModel.successTime));

        // remark2 is added on its own line only when it is non-empty: remark "A" with remark2 "B"
        // gives "A\nB", and an empty remark2 gives just "A".
        String failCaseText = stateModel.remark + (TextUtils.isEmpty(stateModel.remark2) ? "" : "\n" + stateModel.remark2);
        mTvSellFailCase.setText(failCaseText);

        mTvOrderAmount.setText(stateModel.buyMoney + "红豆");
        mTvOrderNo.setText(String.format("订单编号    %s", stateModel.orderNum));
        mTvOrderCreateTime.setText(String.format("创建时间     %s", stateModel.createTime));
    }

    /**
     * Null or empty text is shown as "--", so a blank bank field still shows a visible
     * placeholder.
     */
    private String checkNull(String str) {
        return checkNull(str, "--");
    }

    private String checkNull(String str, String defaultStr) {
        return TextUtils.isEmpty(str) ? defaultStr : str;
    }
}
