/*
 * Base window dialog with a title, a list and one confirm button that closes it. createContextView
 * inflates the shared layout, asks the subclass for a layout manager and an adapter for the model,
 * then fills in the title and button text, using defaults for empty values. Subclasses choose the
 * payload type T; the model also carries the two texts.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivano.module_baibeibase.R;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_widget.dialog.AbsWindowDialog;

public abstract class CommonListDailog<T> extends AbsWindowDialog<CommonListDailog.CommonListDailogModel<T>> {

    public static class CommonListDailogModel<T> {
        public T t;
        public String txtBottom;
        public String txtTitle;
    }

    public CommonListDailog(Context context) {
        super(context);
    }

    public CommonListDailog(Context context, int type) {
        super(context, type);
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup parent, CommonListDailogModel<T> model) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_list_common, parent, false);
        mTvConfirm = contentView.findViewById(R.id.tv_confirm);
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mRecyclerView = contentView.findViewById(R.id.rv);
        //布局管理器
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
        AbsBaseAdapter adapter = getAdapter(model);
        mRecyclerView.setAdapter(adapter);
        // Empty or null texts are replaced in the model itself, with a default button label and a
        // placeholder title.
        if (TextUtils.isEmpty(model.txtBottom)) {
            model.txtBottom = "知道了";
        }
        if (TextUtils.isEmpty(model.txtTitle)) {
            model.txtTitle = "标题";
        }
        mTvTitle.setText(model.txtTitle);
        mTvConfirm.setText(model.txtBottom);
        mTvConfirm.setOnClickListener(view -> dismiss());
        return contentView;
    }

    @NonNull
    abstract public AbsBaseAdapter getAdapter(CommonListDailogModel<T> model);

    /**
     * This is called on each createContextView, and each call should return a new manager, because
     * a layout manager can belong to only one RecyclerView.
     */
    @NonNull
    abstract public RecyclerView.LayoutManager getLayoutManager();

    protected TextView mTvConfirm;
    protected TextView mTvTitle;
    protected RecyclerView mRecyclerView;

}
