/*
 * Window dialog that shows a card's number, a title and a scrolling list of its usage records,
 * closed by a confirm button. createContextView builds the whole view from one
 * ResCardBagRecodeModel: the list goes to a CardBagItemUsedRecodeAdapter in a vertical
 * RecyclerView, and the header fields are filled from the model.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaren.swift.Rx;
import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.model.ResCardBagRecodeModel;
import com.mivano.module_widget.dialog.AbsWindowDialog;

public class CardBagItemUsedRecodeListDailog extends AbsWindowDialog<ResCardBagRecodeModel> {

    public CardBagItemUsedRecodeListDailog(Context context) {
        super(context);
    }

    public CardBagItemUsedRecodeListDailog(Context context, int type) {
        super(context, type);
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup parent, ResCardBagRecodeModel model) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_list_card_bag_recode, parent, false);
        mTvConfirm = contentView.findViewById(R.id.tv_confirm);
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mTvOrderNo = contentView.findViewById(R.id.tv_num);
        mRecyclerView = contentView.findViewById(R.id.rv);
        TextView tvRecodeTitle = contentView.findViewById(R.id.tv_recode_title);
        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        CardBagItemUsedRecodeAdapter adapter = new CardBagItemUsedRecodeAdapter(model.list);
        mRecyclerView.setAdapter(adapter);
        // A missing title is written back into the model as a placeholder, so the caller's model
        // object is changed.
        if (TextUtils.isEmpty(model.title)) {
            model.title = "标题";
        }
        // When Rx.isEmpty reports the list empty, the adapter is still set, but the record heading
        // is replaced with a no-records message.
        if (Rx.isEmpty(model.list)) {
            tvRecodeTitle.setText("消费记录：暂无消费记录");
        }
        mTvOrderNo.setText(model.cardNum);
        mTvTitle.setText(model.title);
        mTvConfirm.setOnClickListener(view -> dismiss());
        return contentView;
    }

    /**
     * These are assigned only in createContextView, so they are null until the content view has
     * been built.
     */
    protected TextView mTvConfirm;
    protected TextView mTvTitle;
    protected TextView mTvOrderNo;
    protected RecyclerView mRecyclerView;
}
