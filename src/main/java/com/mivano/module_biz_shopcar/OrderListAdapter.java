/*
 * Shows a list of orders as one flat RecyclerView list where each order contributes a header row
 * followed by one row per product. setDatas flattens the orders into two SparseArrays keyed by
 * adapter position, and getItemViewType, getItemCount and onBindViewHolder all read those same
 * arrays, so setDatas must run before the list is laid out. mType, set from outside, decides where
 * a header click navigates.
 */
package com.mivano.module_biz_shopcar;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.ResOrderItemModel;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_baibeibase.utils.OrderUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<AbsBaseViewHolder> {

    /**
     * Header rows keyed by adapter position; together with mProductItemArray, every position from
     * 0 to getItemCount()-1 appears in exactly one of the two arrays.
     */
    private SparseArray<ResOrderItemModel> mOrderHeadArray = new SparseArray<>();
    private SparseArray<ResMallModel> mProductItemArray = new SparseArray<>();

    /**
     * Read when a header is clicked, not when it is bound, so a later setType changes where
     * already bound headers navigate.
     */
    private String mType;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Ordinals serve as the view type ids: ITEM_HEAD is 0 and ITEM_PRODUCT is 1.
     */
    public enum ViewType {
        ITEM_HEAD,
        ITEM_PRODUCT;
    }

    private void resetData() {
        mOrderHeadArray.clear();
        mProductItemArray.clear();
    }

    /**
     * A null list returns early and leaves the previous rows in place. Example: orders with 2, 0
     * and 1 products give header 0, products 1 and 2, header 3, product 4; the empty order gets no
     * header.
     */
    public void setDatas(List<ResOrderItemModel> datas) {
        if (datas == null) {
            return;
        }
        resetData();
        int curPos = 0;
        for (int i = 0; i < datas.size(); i++) {
            ResOrderItemModel item = datas.get(i);
            if (item.getList() == null || item.getList().size() == 0) {
                continue;
            }
            mOrderHeadArray.put(curPos, item);
            curPos++;
            for (int j = 0; j < item.getList().size(); j++) {
                mProductItemArray.put(curPos, item.getList().get(j));
                curPos++;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mOrderHeadArray.get(position) != null) {
            return ViewType.ITEM_HEAD.ordinal();
        } else if (mProductItemArray.get(position) != null) {
            return ViewType.ITEM_PRODUCT.ordinal();
        }
        // A position in neither array returns 0, the same value as ITEM_HEAD.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Positions are contiguous from 0, so the sum of both sizes is the row count; 5 in the
        // setDatas example.
        return mOrderHeadArray.size() + mProductItemArray.size();
    }

    @NonNull
    @Override
    public AbsBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewType.ITEM_PRODUCT.ordinal()) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_order_list, parent, false);
            return new OrderListProductViewHolder(itemView);
        } else if (viewType == ViewType.ITEM_HEAD.ordinal()) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_order_list, parent, false);
            return new OrderListHeaderViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull AbsBaseViewHolder absBaseViewHolder, int position) {
        // Dispatches on the holder class created in onCreateViewHolder and takes the model from
        // the array that matches that row kind.
        if (absBaseViewHolder instanceof OrderListHeaderViewHolder) {
            onBindViewHolder((OrderListHeaderViewHolder) absBaseViewHolder, position, mOrderHeadArray.get(position));
        } else if (absBaseViewHolder instanceof OrderListProductViewHolder) {
            onBindViewHolder((OrderListProductViewHolder) absBaseViewHolder, position, mProductItemArray.get(position));
        }
    }

    public void onBindViewHolder(@NonNull OrderListProductViewHolder holder, int position, ResMallModel data) {
        AppGlideModule.displayImg(data.goodsImage, holder.mIvLogo);
        holder.mTvDes.setText(data.goodsName);
        holder.mTvPrice.setText("￥ " + FormatUtils.formatAmount(data.goodsPrice));
        // A totalNum of 0 is shown as 1.
        holder.mTvTotalNum.setText("x  " + (data.totalNum == 0 ? "1" : data.totalNum));
    }

    public void onBindViewHolder(@NonNull OrderListHeaderViewHolder holder, int position, ResOrderItemModel data) {
        holder.mTvOrderNo.setText("订单号:" + data.getOrderNo());
        holder.mTvState.setText(OrderUtils.getStateStr(data.getState()));
        // The click compares mType case-insensitively with buyed: a match logs one analytics event
        // and opens the order detail with the type, anything else logs another event and opens the
        // exchange detail with only the order number.
        holder.itemView.setOnClickListener(v -> {
            if ("buyed".equalsIgnoreCase(mType)) {
                MobclickAgent.onEvent(v.getContext(), "my_005002", "查看订单明细1");
                AppRouter.routeToOrderDetail(v.getContext(), data.getOrderNo(), mType);
            } else {
                MobclickAgent.onEvent(v.getContext(), "my_005004", "查看订单明细2");
                AppRouter.routeToOrderDetailExchange(v.getContext(), data.getOrderNo());
            }
        });
    }

    /**
     * Fields stay package-visible so the binding class can assign and clear them.
     */
    class OrderListProductViewHolder extends AbsBaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView mIvLogo;
        @BindView(R.id.tv_des)
        TextView mTvDes;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_num)
        TextView mTvTotalNum;

        public OrderListProductViewHolder(View itemView) {
            super(itemView);
        }
    }

    class OrderListHeaderViewHolder extends AbsBaseViewHolder {
        @BindView(R.id.tv_order_no)
        TextView mTvOrderNo;
        @BindView(R.id.tv_state)
        TextView mTvState;

        public OrderListHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
