/*
 * Shows product flags as a list of text labels, one row per ResProductFlagModel, with each row
 * inflated from item_product_flag and showing the flag's name. Rows are built in
 * onCreateViewHolder and filled in onBindViewHolder. The adapter also stores an optional listener
 * set through setOnItemClickListener.
 */
package com.mivano.module_biz_mall.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResMallTypeModel;
import com.mivano.module_baibeibase.model.ResProductFlagModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_biz_mall.R;

import java.util.List;

public class ProductFlagAdapter extends AbsBaseAdapter<ProductFlagAdapter.ViewHolder, ResProductFlagModel> {

    public static class ViewHolder extends AbsBaseViewHolder {

        @BindView(R.id.tv_flag)
        TextView mTvFlag;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Null until setOnItemClickListener is called; each call to the setter replaces any earlier
     * listener.
     */
    private IOnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public ProductFlagAdapter(List<ResProductFlagModel> datas) {
        super(datas);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, ResProductFlagModel item) {
        // Rebinding sets only the text, so a recycled holder shows the new item's name in place of
        // the old one.
        holder.mTvFlag.setText(item.name);
    }

    public interface IOnItemClickListener{
        void onItemClickListener(ViewHolder holder, int position, ResMallTypeModel item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_flag, parent, false);
        return new ViewHolder(inflate);
    }
}
