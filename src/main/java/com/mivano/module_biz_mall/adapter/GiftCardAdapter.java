/*
 * Turns ResGiftCardItemModel entries into item_gift_card rows. onCreateViewHolder inflates a row
 * into a GiftCardHolder, and onBindViewHolder writes into it the model it receives for that
 * position. Every buy button opens the same page whichever card it sits on, so the listener uses
 * nothing from bean.
 */
package com.mivano.module_biz_mall.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.biz.BramerelBizWebRouter;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResGiftCardItemModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_biz_mall.R;
import com.mivano.module_biz_mall.R2;

import java.util.List;

/**
 * Adapter for gift card items: each row shows its card's name, face value and picture.
 */
public class GiftCardAdapter extends AbsBaseAdapter<GiftCardAdapter.GiftCardHolder, ResGiftCardItemModel> {

    public GiftCardAdapter(List<ResGiftCardItemModel> listDatas) {
        super(listDatas);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftCardHolder viewHolder, int position, ResGiftCardItemModel bean) {
        viewHolder.mTvTitle.setText(bean.getCardname());
        // The face price is turned into a string by concatenation before formatting. For example,
        // a face price of 100 shows "面值：" + formatAmount("100") + "元".
        viewHolder.mTvPrice.setText(String.format("面值：%s元", FormatUtils.formatAmount(bean.getFaceprice() + "")));
        AppGlideModule.displayImg(bean.getCardpic(), viewHolder.mIvLogo);
        // 购买 opens the same buy-card page as the card bag's 购买新卡.
        viewHolder.mTvBuy.setOnClickListener(v -> BramerelBizWebRouter.routeToBuyCard(v.getContext()));
    }

    @NonNull
    @Override
    public GiftCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row proper layout params and
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_card, parent, false);
        return new GiftCardHolder(view);
    }

    /**
     * The fields are package-visible so GiftCardAdapter$GiftCardHolder_ViewBinding can assign them
     * directly.
     */
    class GiftCardHolder extends AbsBaseViewHolder {
        @BindView(R2.id.iv_logo)
        ImageView mIvLogo;
        @BindView(R2.id.iv_state)
        ImageView mIvState;
        @BindView(R2.id.tv_stock)
        TextView mTvStock;
        @BindView(R2.id.tv_gold_give)
        TextView mTvGoldGive;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_des)
        TextView mTvDes;
        @BindView(R2.id.tv_price)
        TextView mTvPrice;
        @BindView(R2.id.tv_buy)
        TextView mTvBuy;

        public GiftCardHolder(View itemView) {
            super(itemView);
        }
    }
}
