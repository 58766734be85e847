/*
 * Renders each key/value pair of a product description as one row inflated from item_product_des,
 * with the key in one text view and the value in the other. The list is handed to the base
 * adapter's constructor, and each row's model reaches onBindViewHolder as item, together with a
 * holder that onCreateViewHolder built.
 */
package com.mivano.module_biz_mall.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResProductDetailDesTxtModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_biz_mall.R;

import java.util.List;

public class ProductDetailDesTxtAdapter extends AbsBaseAdapter<ProductDetailDesTxtAdapter.ViewHolder, ResProductDetailDesTxtModel> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, ResProductDetailDesTxtModel item) {
        holder.mTvKey.setText(item.getKey());
        holder.mTvValue.setText(item.getValue());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_des, parent, false);
        return new ViewHolder(inflate);
    }

    public static class ViewHolder extends AbsBaseViewHolder{

        @BindView(R.id.tv_key)
        TextView mTvKey;
        @BindView(R.id.tv_value)
        TextView mTvValue;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ProductDetailDesTxtAdapter(List<ResProductDetailDesTxtModel> datas) {
        super(datas);
    }
}
