/*
 * CommonListDailog whose model carries a list of strings, shown as numbered tips in a vertical
 * list; the base class inflates the layout and calls getLayoutManager and getAdapter.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mivano.module_baibeibase.ui.AbsBaseAdapter;

import java.util.List;

public class CardBagUseTipsDialog extends CommonListDailog<List<String>> {

    public CardBagUseTipsDialog(Context context) {
        super(context);
    }

    public CardBagUseTipsDialog(Context context, int type) {
        super(context, type);
    }

    @NonNull
    @Override
    public AbsBaseAdapter getAdapter(CommonListDailog.CommonListDailogModel<List<String>> model) {
        // model.t is the tip list, handed straight to the adapter.
        return new CardBagUseTipsAdapter(model.t);
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }
}
