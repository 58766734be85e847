/*
 * Adapter for the product rows of a sell order's detail page. Every view type inflates
 * item_product_sell_detail into a SellDetailViewHolder. Binding runs through three overloads: the
 * base-typed one checks the holder's type. The SellDetailViewHolder overload first fills the
 * shared image, name, price and count through the CommonViewHolder overload, then overwrites the
 * count and price with sell-detail values.
 */
package com.mivano.module_biz_user;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.glide.GlideApp;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;

import java.util.List;

public class SellDetailProductAdapter extends AbsBaseAdapter<AbsBaseViewHolder, ResMallModel> {
    public static final int TYPE_SELL_DETAIL = 5;

    private SellDetailProductAdapter.IOnItemClickListener mOnItemClickListener;

    public SellDetailProductAdapter.IOnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(SellDetailProductAdapter.IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Defaults to TYPE_SELL_DETAIL, in which mode each row's view type is read from its own item.
     */
    private int mType = TYPE_SELL_DETAIL;

    public SellDetailProductAdapter(List<ResMallModel> mDatas) {
        super(mDatas);
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public int getItemViewType(int position) {
        // In TYPE_SELL_DETAIL mode the item's type field decides; any other mode applies mType to
        // every row. Either way the layout is the same, since onCreateViewHolder builds one kind
        // of holder for all types.
        return mType == TYPE_SELL_DETAIL ? getItemData(position).type : mType;
    }

    @NonNull
    @Override
    public AbsBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbsBaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_SELL_DETAIL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_sell_detail, parent, false);
                holder = new SellDetailViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_sell_detail, parent, false);
                holder = new SellDetailViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AbsBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull AbsBaseViewHolder holder, final int position, final ResMallModel model) {
        if (holder instanceof SellDetailViewHolder) {
            // The cast makes Java pick the SellDetailViewHolder overload, the most specific one.
            onBindViewHolder(((SellDetailViewHolder) holder), position, model);
        }
    }

    public void onBindViewHolder(@NonNull CommonViewHolder holder, final int position, final ResMallModel model) {
        // With no image URL the row's earlier image, or its pending load, is cleared.
        if (!TextUtils.isEmpty(model.goodsImage)) {
            AppGlideModule.displayImg(model.goodsImage, holder.mIvLogo);
        } else {
            GlideApp.with(holder.mIvLogo).clear(holder.mIvLogo);
        }
        // goodsDescribe stands in when goodsName is null or empty.
        holder.mTvDes.setText(TextUtils.isEmpty(model.goodsName) ? model.goodsDescribe : model.goodsName);
        holder.mTvPrice.setText("￥ " + FormatUtils.formatAmount(model.goodsPrice));
        holder.mTvTotalNum.setText("x  " + model.countSel);
    }

    public void onBindViewHolder(@NonNull SellDetailViewHolder holder, final int position, final ResMallModel model) {
        // The cast selects the CommonViewHolder overload; without it the call would resolve to
        // this same method and recurse without end.
        onBindViewHolder(((CommonViewHolder) holder), position, model);
        // Overwrites the countSel and formatted goodsPrice set just above: with countSel 2 and
        // totalNum 3 the row shows "x  3".
        holder.mTvTotalNum.setText("x  " + model.totalNum);
        holder.mTvPrice.setText(model.redBeanPrice + "红豆");
    }

    class CommonViewHolder extends AbsBaseViewHolder {
        @BindView(R2.id.iv_logo)
        ImageView mIvLogo;
        @BindView(R2.id.tv_des)
        TextView mTvDes;
        @BindView(R2.id.tv_price)
        TextView mTvPrice;
        @BindView(R2.id.tv_num)
        TextView mTvTotalNum;

        public CommonViewHolder(View itemView) {
            super(itemView);
        }
    }

    class SellDetailViewHolder extends CommonViewHolder {
        public SellDetailViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface IOnItemClickListener {
        void onItemClickListener(int position, ResMallModel resSellRecodeModel, List<ResMallModel> datas);
    }

}
