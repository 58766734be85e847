/*
 * Binds RecyclerView rows to a list of items. getItemCount and getItemData read the held list, and
 * onBindViewHolder looks up the row's item by position. It then hands that item to the
 * three-argument overload, so subclasses bind data without indexing the list themselves.
 */
package com.mivano.module_baibeibase.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over the list its constructor got. setDatas refills that same list, so callers that
 * keep it see the new rows.
 */
public abstract class AbsBaseAdapter<VH extends AbsBaseViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected List<T> mDatas;

    public AbsBaseAdapter(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public void setDatas(List<T> datas) {
        if (datas != mDatas) {
            // The new rows are copied out before mDatas is cleared, so they are read first.
            // Passing the held list itself skips the refill and only notifies.
            List<T> copy = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
            mDatas.clear();
            mDatas.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public T getItemData(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, getItemData(position));
    }

    public abstract void onBindViewHolder(@NonNull VH holder, int position, T data);
}
