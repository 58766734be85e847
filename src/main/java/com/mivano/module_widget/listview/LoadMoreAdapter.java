/*
 * Wraps another RecyclerView adapter and adds one footer row after its items while mShowLoadMore
 * is set. Positions before the footer are the inner adapter's own, so item calls and change
 * notices pass straight through. Only the footer position gets a separate view type and holder.
 * Binding the footer asks the listener for the next page once, guarded by mLoading until the
 * caller answers with showLoadMore or hideLoadMoreView.
 */
package com.mivano.module_widget.listview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

/**
 * 包装任意 Adapter，在末尾加一行“加载更多”。
 * 底部行显示出来（被绑定）时回调 onLoadMore，点击底部行回调 onRetry。
 * 默认不显示底部行，数据到达后由调用方 showLoadMore()。
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLoadListener {
        void onLoadMore();

        void onRetry();
    }

    /**
     * Far below usual view type values so it does not clash with the inner adapter's types; the
     * inner adapter must not use this exact number.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1024;

    /**
     * The unchecked cast lets holders from onCreateViewHolder be passed back to the same adapter.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    /**
     * Main-looper handler used to defer onLoadMore until after the current layout pass.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnLoadListener mOnLoadListener;
    /**
     * Controls whether the footer row exists at all; getItemCount and isFooter both read it.
     */
    private boolean mShowLoadMore;
    /** 已回调 onLoadMore、等待结果，避免重复触发 */
    private boolean mLoading;

    @SuppressWarnings("unchecked")
    public LoadMoreAdapter(Context context, RecyclerView.Adapter<?> adapter) {
        mInnerAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        // 内部 Adapter 的位置与外层一致（底部行在最后），直接转发
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    /**
     * 显示底部“加载更多”行（可能还有下一页）
     */
    public void showLoadMore() {
        // Clearing mLoading lets the footer request the next page again when it is bound.
        mLoading = false;
        mShowLoadMore = true;
        // The inner adapter may change its rows without a notice (OrderListAdapter.setDatas), so
        // the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * 隐藏底部行（没有更多数据）
     */
    public void hideLoadMoreView() {
        mLoading = false;
        mShowLoadMore = false;
        // A full redraw also drops the footer row, since getItemCount no longer counts it.
        notifyDataSetChanged();
    }

    private int getFooterPosition() {
        // The footer sits right after the last inner item: with 10 inner items it is position 10.
        return mInnerAdapter.getItemCount();
    }

    private boolean isFooter(int position) {
        return mShowLoadMore && position == getFooterPosition();
    }

    @Override
    public int getItemCount() {
        // E.g. 10 inner items give 11 while the footer is shown and 10 otherwise; an empty inner
        // adapter with the footer shown gives 1.
        return mInnerAdapter.getItemCount() + (mShowLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-footer position uses the inner adapter's view type unchanged, so that adapter
        // creates and binds those holders.
        return isFooter(position) ? TYPE_FOOTER : mInnerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(createFooterView(parent.getContext()));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the position, marks the footer, so a footer holder is never handed
        // to the inner adapter.
        if (holder instanceof FooterHolder) {
            // A tap calls onRetry each time, whatever the state of mLoading.
            holder.itemView.setOnClickListener(v -> {
                if (mOnLoadListener != null) {
                    mOnLoadListener.onRetry();
                }
            });
            // Binding the footer again while a load is pending does nothing, so reaching the end
            // asks only once.
            if (!mLoading && mOnLoadListener != null) {
                mLoading = true;
                // 延后到布局结束，防止回调里同步改数据时 RecyclerView 仍在计算布局
                mHandler.post(() -> {
                    // Checked again when the post runs, since hideLoadMoreView or a new listener
                    // may come in between.
                    if (mShowLoadMore && mOnLoadListener != null) {
                        mOnLoadListener.onLoadMore();
                    }
                });
            }
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof FooterHolder) {
            // Footer binds ignore payloads and take the full bind path.
            onBindViewHolder(holder, position);
        } else {
            mInnerAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present at attach time gets the footer span rule; a manager set
        // later is not covered.
        if (manager instanceof GridLayoutManager) {
            // 底部行占满一整行
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The existing lookup is kept and asked for every non-footer position.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // E.g. with 3 spans the footer takes all 3, so it sits alone in the last row.
                    return isFooter(position) ? grid.getSpanCount() : old.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid the footer is made full width when it is attached to the window.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        mInnerAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Footer holders are never passed to the inner adapter, which did not create them.
        if (!(holder instanceof FooterHolder)) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterHolder)) {
            mInnerAdapter.onViewRecycled(holder);
        }
    }

    private LinearLayout createFooterView(Context context) {
        // 12 dp in pixels, e.g. 36 px at density 3.0.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, pad, 0, pad);
        // Full width and wrap height, so the spinner and text center across the list.
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(progressBar);

        TextView tv = new TextView(context);
        tv.setText("正在加载...");
        tv.setTextColor(0xFF999999);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setPadding(pad, 0, 0, 0);
        footer.addView(tv);
        return footer;
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}
