/*
 * RecyclerView adapter that shows a list of tip strings as numbered rows, each row holding a
 * number label and the tip text.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.R2;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;

import java.util.List;

public class CardBagUseTipsAdapter extends AbsBaseAdapter<CardBagUseTipsAdapter.Holder, String> {
    public CardBagUseTipsAdapter(List<String> data) {
        super(data);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_list_card_bag_use_tips, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, String data) {
        // Numbering starts at 1 from the zero-based position, so position 0 shows "1." and
        // position 4 shows "5.".
        holder.mTvNum.setText((position + 1) + ".");
        holder.mTvContext.setText(data);
    }

    public static class Holder extends AbsBaseViewHolder {
        /**
         * Filled by the generated CardBagUseTipsAdapter$Holder_ViewBinding, which looks up these
         * views by the matching R ids.
         */
        @BindView(R2.id.tv_num)
        public TextView mTvNum;
        @BindView(R2.id.tv_context)
        public TextView mTvContext;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
