/*
 * RecyclerView adapter that lists card usage records, one row per record showing its order number,
 * signed amount, time and balance. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder from the record for that row.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.R2;
import com.mivano.module_baibeibase.model.ResCardBagRecodeItemModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

public class CardBagItemUsedRecodeAdapter extends AbsBaseAdapter<CardBagItemUsedRecodeAdapter.Holder, ResCardBagRecodeItemModel> {
    public CardBagItemUsedRecodeAdapter(List<ResCardBagRecodeItemModel> data) {
        super(data);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_list_card_bag_context, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResCardBagRecodeItemModel data) {
        holder.mTvOrderNo.setText(data.ordernum);
        // Positive amounts are green with a leading plus, so 20 shows as "+20". Zero and negative
        // amounts are orange with no added sign, so -5 shows as "-5" and 0 as "0".
        if (data.money > 0) {
            holder.mTvExpenditure.setTextColor(Color.parseColor("#75B52F"));
            holder.mTvExpenditure.setText("+" + data.money);
        } else {
            holder.mTvExpenditure.setTextColor(Color.parseColor("#FF5900"));
            holder.mTvExpenditure.setText("" + data.money);
        }
        holder.mTvTime.setText(data.createdate);
        // The balance goes in through %s, so it appears in its string form after the prefix.
        holder.mTvBalance.setText(String.format("余：%s", data.balance));
    }

    public static class Holder extends AbsBaseViewHolder {
        /**
         * The annotations use R2 ids, while the generated binding looks up the same views by their
         * R ids.
         */
        @BindView(R2.id.tv_order_no)
        public TextView mTvOrderNo;
        @BindView(R2.id.tv_expenditure)
        TextView mTvExpenditure;
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_balance)
        TextView mTvBalance;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
