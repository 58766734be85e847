/*
 * Base row holder whose constructor binds each subclass's annotated fields to views inside the
 * row, so those fields are usable as soon as super returns.
 */
package com.mivano.module_baibeibase.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * View holder that binds its annotated views.
 */
public class AbsBaseViewHolder extends RecyclerView.ViewHolder {

    public AbsBaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
