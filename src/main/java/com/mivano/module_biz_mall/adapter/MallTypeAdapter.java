/*
 * Shows mall category names in a RecyclerView and tracks which one is selected through the isSel
 * flag on each item of the shared mDatas list. Binding colours each row from that flag. A row
 * click runs setSel to move the flag to the clicked position, then notifies the optional listener,
 * then redraws the whole list so the old and new selected rows both repaint. After a click with an
 * in-range position, exactly one item has isSel set.
 */
package com.mivano.module_biz_mall.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResMallTypeModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_biz_mall.R;

import java.util.List;

public class MallTypeAdapter extends AbsBaseAdapter<MallTypeAdapter.MallTypeViewHolder, ResMallTypeModel> {

    public static class MallTypeViewHolder extends AbsBaseViewHolder {

        @BindView(R.id.tv_type)
        TextView mTvType;

        public MallTypeViewHolder(View itemView) {
            super(itemView);
        }
    }

    private IOnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public MallTypeAdapter(List<ResMallTypeModel> datas) {
        super(datas);
    }

    @Override
    public void onBindViewHolder(@NonNull MallTypeViewHolder holder, int position, ResMallTypeModel item) {
        holder.mTvType.setText(item.classifyName);

        // Red marks the selected row and dark grey every other row; both branches set a colour
        // because a recycled holder keeps the colour of the row it showed before.
        if (item.isSel){
            // 选中
            holder.mTvType.setTextColor(Color.parseColor("#FF0000"));
        }else{
            // 未选择
            holder.mTvType.setTextColor(Color.parseColor("#4A4A4A"));
        }

        holder.itemView.setOnClickListener(v -> {
            setSel(position);

            if (mOnItemClickListener != null){
                mOnItemClickListener.onItemClickListener(holder, position, item);
            }

            // 刷新界面
            notifyDataSetChanged();
        });
    }

    public interface IOnItemClickListener{
        void onItemClickListener(MallTypeViewHolder holder, int position, ResMallTypeModel item);
    }

    /**
     * Clears isSel on every item and sets it only at position. For example, position 2 in a list
     * of four leaves only item 2 true. A position outside the list leaves no item selected.
     */
    private void setSel(int position){
        for(int i=0; i<mDatas.size(); i++){
            if (i == position){
                mDatas.get(i).isSel = true;
            }else{
                mDatas.get(i).isSel = false;
            }
        }
    }

    @NonNull
    @Override
    public MallTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_type, parent, false);
        return new MallTypeViewHolder(inflate);
    }
}
