/*
 * Shows a list of sell records. Each row is filled with the order number, consignment amount,
 * state text and remark from a ResSellModel, and tapping a row opens that record's detail screen
 * by its order number. Rows are inflated from one item layout and held by Holder.
 */
package com.mivano.module_biz_user;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResSellModel;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;

import java.util.List;

public class SellRecodeListAdapter extends AbsBaseAdapter<SellRecodeListAdapter.Holder, ResSellModel> {
    public SellRecodeListAdapter(List<ResSellModel> dataList) {
        super(dataList);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int pos, final ResSellModel o) {
        String payMent = String.format("订单号：  %s", o.orderNum);
        holder.mTvOrderNo.setText(payMent);
        // buyMoney is concatenated with an empty string so that its text form is passed to
        // FormatUtils.formatAmount, and the result is placed inside the amount label.
        payMent = String.format("寄售金额：  %s红豆", FormatUtils.formatAmount(o.buyMoney + ""));
        holder.mTvAmount.setText(payMent);
        holder.mTvState.setText(o.getOrderTypeStr());
        holder.mTvRemark.setText(o.remark);
        // The listener is set again on every bind, so a recycled row routes to the order it shows
        // now and not to an earlier one.
        holder.itemView.setOnClickListener(v -> AppRouter.routeToSellRecodeDetail(v.getContext(), o.orderNum));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sell_recode_list, parent, false);
        return new Holder(v);
    }

    class Holder extends AbsBaseViewHolder {
        @BindView(R2.id.tv_order_no)
        TextView mTvOrderNo;
        @BindView(R2.id.tv_state)
        TextView mTvState;
        @BindView(R2.id.tv_amount)
        TextView mTvAmount;
        @BindView(R2.id.tv_remark)
        TextView mTvRemark;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
