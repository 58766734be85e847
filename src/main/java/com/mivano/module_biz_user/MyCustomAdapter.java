/*
 * Feeds the customer list. Each row inflates the customer item layout and shows one customer's
 * formatted mobile number and the time added, and rows come from the list passed to the
 * constructor.
 */
package com.mivano.module_biz_user;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResCustomModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;

import java.util.List;

public class MyCustomAdapter extends AbsBaseAdapter<MyCustomAdapter.Holder, ResCustomModel> {

    public MyCustomAdapter(List<ResCustomModel> listData) {
        super(listData);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResCustomModel item) {
        // The mobile number goes through FormatUtils.formatPhone before display, and the add time
        // is shown as received.
        holder.mTvPhone.setText(FormatUtils.formatPhone(item.getMobile()));
        holder.mTvTime.setText(item.getAddTime());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the recycler view adds the row
        // itself while layout params still come from the parent.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_custom, parent, false);
        return new Holder(convertView);
    }

    /**
     * Holds a row's phone and time text views, which MyCustomAdapter$Holder_ViewBinding sets from
     * the item view.
     */
    class Holder extends AbsBaseViewHolder {

        @BindView(2131493226)
        TextView mTvPhone;
        @BindView(2131493253)
        TextView mTvTime;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
