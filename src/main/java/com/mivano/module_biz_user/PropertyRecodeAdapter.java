/*
 * Binds account records to rows of R.layout.item_property_recode. onCreateViewHolder inflates a
 * row and wraps it in a Holder whose views are filled by its ButterKnife binding. onBindViewHolder
 * then writes one record's direction, description, amount, serial number, time and optional remark
 * into that row. Record storage comes from AbsBaseAdapter.
 */
package com.mivano.module_biz_user;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

public class PropertyRecodeAdapter extends AbsBaseAdapter<PropertyRecodeAdapter.Holder, ResPropertyRecodeItemModel> {


    public PropertyRecodeAdapter(List<ResPropertyRecodeItemModel> datas) {
        super(datas);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResPropertyRecodeItemModel data) {
        boolean isAdd = data.isIncome();
        // The icon's selected state marks income, so the row drawable can differ by direction.
        holder.mIv.setSelected(isAdd);
        holder.mTvTitle.setText(data.getPayTypeDesc());
        // Only income gets a sign: income money "50" shows as "+50", and any other record shows
        // getMoney() unchanged.
        String sign = isAdd ? "+" : "";
        holder.mTvAmount.setText(sign + data.getMoney());
        holder.mTvOrderNo.setText(String.format("流水号:%s", data.getOrderNum()));
        holder.mTvTime.setText(data.getCreateTime());
        // Visibility is set in both branches because holders are reused. Without the else, a row
        // with a null or empty remark would keep the remark of the record shown there before.
        if (!TextUtils.isEmpty(data.getRemark())) {
            holder.mTvRemark.setText(String.format("备注：%s", data.getRemark()));
            holder.mTvRemark.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRemark.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params; the
        // RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property_recode, parent, false);
        return new Holder(v);
    }

    /**
     * Fields are package-private so the binding class can assign them.
     */
    class Holder extends AbsBaseViewHolder {

        @BindView(R.id.iv)
        ImageView mIv;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_order_no)
        TextView mTvOrderNo;
        @BindView(R.id.tv_remark)
        TextView mTvRemark;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
