/*
 * Renders gift card items as rows for either the normal or the overdue list. The layout is chosen
 * by one adapter-wide type, not per item: getItemViewType returns mType for every position, and
 * onCreateViewHolder inflates the overdue or normal row from it. onBindViewHolder fills name, face
 * value, expiry and balance, and for overdue rows sets a used or expired badge. A tap on a row's
 * fl_recode frame hands that row's item to the optional click listener.
 */
package com.mivano.module_biz_user;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResGiftCardItemModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;

import java.util.List;

public class CardBagListAdapter extends AbsBaseAdapter<CardBagListAdapter.Holder, ResGiftCardItemModel> {
    public static final int TYPE_CARD_NORMAL = 0;
    public static final int TYPE_CARD_OVERDUE = 1;
    /**
     * 0 代表正常卡列表 1 代表过期卡列表
     */
    private int mType = TYPE_CARD_NORMAL;
    /**
     * May stay null; the click lambda checks it at tap time, so a listener set after rows exist
     * still receives their taps.
     */
    private OnItemClickLintener mOnItemClickLintener;

    public CardBagListAdapter(List<ResGiftCardItemModel> listDatas) {
        super(listDatas);
    }

    public OnItemClickLintener getOnItemClickLintener() {
        return mOnItemClickLintener;
    }

    public void setOnItemClickLintener(OnItemClickLintener mOnItemClickLintener) {
        this.mOnItemClickLintener = mOnItemClickLintener;
    }

    public int getType() {
        return mType;
    }

    /**
     * mType drives both the row layout and the badge logic for the whole list.
     */
    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResGiftCardItemModel dataBean) {
        // The lambda captures this bind's dataBean, and each rebind replaces the listener, so a
        // tap reports the item currently shown in the row.
        holder.mFlRecode.setOnClickListener(v -> {
            if (mOnItemClickLintener != null) {
                mOnItemClickLintener.onItemClickLintener(dataBean);
            }
        });
        // Only the overdue layout is expected to contain iv_state. Status is matched ignoring
        // case, so "used" and "USED" both pick the used icon. Any other status leaves the image
        // view as it already is.
        if (mType == TYPE_CARD_OVERDUE) {
            if ("USED".equalsIgnoreCase(dataBean.getAssetstatus())) {
                holder.mIvState.setImageResource(R.mipmap.icon_used_item_card_bag);

            } else if ("EXPIRED".equalsIgnoreCase(dataBean.getAssetstatus())) {
                holder.mIvState.setImageResource(R.mipmap.icon_outtime_item_card_bag);
            }


        }
        holder.mTvName.setText(dataBean.getCardname());
        // The face price is turned into a string by concatenation before formatting, then placed
        // between the 面值： prefix and the 元 suffix.
        holder.mTvValue.setText(String.format("面值：%s元", FormatUtils.formatAmount(dataBean.getFaceprice() + "")));
        holder.mTvTime.setText(String.format("%s 到期", dataBean.getLimitdate()));
        holder.mTvBalance.setText(FormatUtils.formatAmount(dataBean.getAssetbalance() + ""));
    }

    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Any viewType other than TYPE_CARD_OVERDUE falls back to the normal row layout.
        if (viewType == TYPE_CARD_OVERDUE) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_bag_overdue, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_bag_normal, viewGroup, false);
        }
        return new Holder(view);
    }

    class Holder extends AbsBaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_value)
        TextView mTvValue;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_balance)
        TextView mTvBalance;
        @BindView(R.id.fl_recode)
        FrameLayout mFlRecode;
        /**
         * Nullable because the normal row layout is bound with an optional lookup that may leave
         * this null.
         */
        @BindView(R.id.iv_state)
        @Nullable
        ImageView mIvState;

        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickLintener {
        void onItemClickLintener(ResGiftCardItemModel mResGiftCardItemModel);
    }
}
