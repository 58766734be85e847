/*
 * Shows ResMallModel products in item_mall_new rows. Each bind sets the image, stock badge,
 * bonus-bean tag, name, description, current price and struck-through old price, then wires two
 * taps. The buy button and the row itself each log an analytics event whose id and label come from
 * mType. The buy tap then goes to login, shows a stock toast or opens the buy page; the row tap
 * opens the product detail page. mType is shared adapter state, defaults to TYPE_MALL_HOME and is
 * read at tap time.
 */
package com.mivano.module_biz_mall.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.galvaren.swift.session.SessionManager;
import com.mivano.module_baibeibase.biz.BramerelBizWebRouter;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_biz_mall.R;
import com.mivano.module_biz_mall.R2;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MallNewAdapter extends AbsBaseAdapter<MallNewAdapter.MallViewHolder, ResMallModel> {

    /**
     * These values only choose the analytics event. TYPE_PRODUCT_LIST_ALL and
     * TYPE_PRODUCT_LIST_SERIES log identical events, while TYPE_MALL_HOME and any unknown value
     * take the default branch.
     */
    public static final int TYPE_MALL_HOME = 0;
    public static final int TYPE_PRODUCT_LIST_ALL = 1;
    public static final int TYPE_PRODUCT_LIST_SERIES = 2;
    private int mType = TYPE_MALL_HOME;

    public MallNewAdapter(List<ResMallModel> listDatas) {
        super(listDatas);
    }

    public int getType() {
        return mType;
    }

    /**
     * Rows that are already bound use the new value on their next tap, because the listeners read
     * mType when clicked.
     */
    public void setType(int mType) {
        this.mType = mType;
    }

    @Override
    public void onBindViewHolder(@NonNull MallViewHolder viewHolder, int position, ResMallModel bean) {
        AppGlideModule.displayImage(bean.goodsImage, viewHolder.mIvLogo, 5);
        // Stock state is applied first and sets the buy button's colour and enabled flag for this
        // bean.
        setStockState(viewHolder, bean);

        //赠送金豆
        if (FormatUtils.formatBeanCount(bean.donateBean) > 0) {
            viewHolder.mTvGoldGive.setVisibility(View.VISIBLE);
            String give = String.format("送%s金豆", bean.donateBean);
            viewHolder.mTvGoldGive.setText(give);
        } else {
            // The tag is hidden explicitly so a recycled row does not keep the previous product's
            // tag.
            viewHolder.mTvGoldGive.setVisibility(View.GONE);
        }

        viewHolder.mTvTitle.setText(bean.goodsName);
        viewHolder.mTvDes.setText(bean.goodsDescribe);

        String price = FormatUtils.formatAmount(bean.goodsPrice);
        // Prices get a "￥ " prefix; a formatted "9.90" becomes "￥ 9.90".
        price = "￥ " + price;
        viewHolder.mTvPrice.setText(price);

        // setFlags replaces all paint flags on every bind, leaving only strike-through and
        // anti-aliasing.
        viewHolder.mTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        price = FormatUtils.formatAmount(bean.productPriceOld);
        price = "￥ " + price;
        viewHolder.mTvPriceOld.setText(price);

        viewHolder.mTvBuy.setOnClickListener(view -> {
            String eventId;
            String label;
            switch (mType) {
                case TYPE_PRODUCT_LIST_ALL: {
                    eventId = "mall_006";
                    label = "购买2";
                    break;
                }
                case TYPE_PRODUCT_LIST_SERIES: {
                    eventId = "mall_006";
                    label = "购买2";
                    break;
                }
                case TYPE_MALL_HOME:
                default: {
                    eventId = "mall_003";
                    label = "购买1";
                }
            }
            // The event is logged before any check, so every tap is counted whatever its outcome.
            MobclickAgent.onEvent(view.getContext(), eventId, label);
            // Login is checked first, so a logged-out user goes to login before the sold-out or
            // stock checks run.
            TokenInfo tokenInfo = SessionManager.getDefault().getUserToken();
            if (tokenInfo == null) {
                AppRouter.routeToLogin(viewHolder.itemView.getContext());
            } else if (bean.isSoldOut()) {
                Toast.makeText(view.getContext(), "已下架", Toast.LENGTH_SHORT).show();
            } else if (bean.stock <= 0) {
                Toast.makeText(view.getContext(), "已抢光", Toast.LENGTH_SHORT).show();
            } else {
                // Only a logged-in tap on an available, in-stock product reaches the buy page,
                // which receives the goods number, price and card price.
                BramerelBizWebRouter.routeToBuy(viewHolder.itemView.getContext(), bean.goodsNo, bean.goodsPrice, bean.cardPrice);
            }
        });

        viewHolder.itemView.setOnClickListener(view -> {

            String eventId;
            String label;
            switch (mType) {
                case TYPE_PRODUCT_LIST_ALL: {
                    eventId = "mall_007";
                    label = "查看商品详情页2";
                    break;
                }
                case TYPE_PRODUCT_LIST_SERIES: {
                    eventId = "mall_007";
                    label = "查看商品详情页2";
                    break;
                }
                case TYPE_MALL_HOME:
                default: {
                    eventId = "mall_004";
                    label = "查看商品详情页1";
                }
            }
            // Detail taps skip the login and stock checks and open the page for bean.productId.
            MobclickAgent.onEvent(view.getContext(), eventId, label);
            AppRouter.routeToProductDetail(view.getContext(), bean.productId);
        });
    }

    @NonNull
    @Override
    public MallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_new, parent, false);
        return new MallViewHolder(view);
    }

    /**
     * Checks four exclusive states in order. Sold out shows the stock-out icon and a disabled grey
     * buy button. stock 0 or less shows the sold-out icon, also disabled. stock 3 shows "仅剩3件"
     * with an enabled orange button. stock 10 or more shows neither badge. Every branch sets both
     * badges and the button because holders are recycled.
     */
    private void setStockState(MallViewHolder viewHolder, ResMallModel bean) {
        if (bean.isSoldOut()) {
            viewHolder.mIvState.setVisibility(View.VISIBLE);
            viewHolder.mTvStock.setVisibility(View.GONE);
            viewHolder.mIvState.setImageResource(R.mipmap.icon_stock_out);
            viewHolder.mTvBuy.setTextColor(Color.parseColor("#7B7B7B"));
            viewHolder.mTvBuy.setEnabled(false);

        } else if (bean.stock <= 0) {
            viewHolder.mIvState.setVisibility(View.VISIBLE);
            viewHolder.mTvStock.setVisibility(View.GONE);
            viewHolder.mIvState.setImageResource(R.mipmap.icon_sold_out);
            viewHolder.mTvBuy.setTextColor(Color.parseColor("#7B7B7B"));
            viewHolder.mTvBuy.setEnabled(false);
        } else if (bean.stock < 10) {
            viewHolder.mIvState.setVisibility(View.GONE);
            viewHolder.mTvStock.setVisibility(View.VISIBLE);
            viewHolder.mTvStock.setText(String.format("仅剩%d件", bean.stock));
            viewHolder.mTvBuy.setTextColor(Color.parseColor("#FF5900"));
            viewHolder.mTvBuy.setEnabled(true);
        } else {
            viewHolder.mIvState.setVisibility(View.GONE);
            viewHolder.mTvStock.setVisibility(View.GONE);
            viewHolder.mTvBuy.setTextColor(Color.parseColor("#FF5900"));
            viewHolder.mTvBuy.setEnabled(true);
        }
    }

    /**
     * The fields are package-visible so MallNewAdapter$MallViewHolder_ViewBinding can assign them.
     */
    class MallViewHolder extends AbsBaseViewHolder {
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
        @BindView(R2.id.tv_price_old)
        TextView mTvPriceOld;
        @BindView(R2.id.tv_buy)
        TextView mTvBuy;

        public MallViewHolder(View itemView) {
            super(itemView);
        }
    }
}
