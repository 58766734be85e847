/*
 * Shows a list of labelled text rows in a vertical RecyclerView. The rows are passed in through
 * the fragment's arguments as a parcelable list. initSubData copies them into mListDatas and
 * attaches an adapter that reads from that list.
 */
package com.mivano.module_biz_mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResProductDetailDesTxtModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;
import com.mivano.module_biz_mall.adapter.ProductDetailDesTxtAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailTxtDesFragment extends BramerelBaseFragment {

    @BindView(R2.id.rv) RecyclerView mRecyclerView;
    AbsBaseAdapter mAdapter;
    List<ResProductDetailDesTxtModel> mListDatas = new ArrayList<>();

    /**
     * putParcelableArrayList needs the element type to be Parcelable, and the list is stored under
     * "list", the key initSubData reads.
     */
    public static ProductDetailTxtDesFragment newInstance(ArrayList<ResProductDetailDesTxtModel> list){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list",list);
        ProductDetailTxtDesFragment fragment = new ProductDetailTxtDesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected void initSubData() {
        // This needs arguments built by newInstance. If the "list" key is absent,
        // getParcelableArrayList returns null and addAll throws. An empty list gives an empty
        // RecyclerView.
        mListDatas.addAll(getArguments().getParcelableArrayList("list"));
        mAdapter = new ProductDetailDesTxtAdapter(mListDatas);
        // The layout is vertical and not reversed, so rows appear top to bottom in list order.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override protected void initView() {

    }

    @Override protected int getContextView() {
        return R.layout.fm_product_detail_des_txt;
    }

    @Override public boolean onHandleBack(String key) {
        return false;
    }
}
