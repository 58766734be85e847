/*
 * Shows a list of ResMallModel goods in one of six row styles: an editable cart row, pick-up,
 * order-detail, sell-detail, order-list product and order-list header. getItemViewType picks the
 * style, onCreateViewHolder inflates the matching layout and holder, and the three-argument
 * onBindViewHolder dispatches to a per-holder overload. Most overloads start from the shared
 * CommonViewHolder binding and then replace the quantity or price text. Cart rows write the chosen
 * quantity and selection straight back into each ResMallModel, and setCount keeps the quantity
 * between 1 and the stock, running from a text watcher and on focus loss.
 */
package com.mivano.module_biz_shopcar;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResMallModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.mivano.module_baibeibase.utils.FormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class ShopCarAdapter extends AbsBaseAdapter<AbsBaseViewHolder, ResMallModel> {

    /**
     * Keeps one watcher per EditText. A recycled cart row reuses its EditText for another item, so
     * the previous item's watcher is found here and removed before the new one is added.
     */
    private Map<EditText, TextWatcher> mMapTextWatcher = new HashMap<>();

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PICK_UP = 1;
    public static final int TYPE_ORDER_DETAIL = 2;
    public static final int TYPE_ORDER_LIST = 3;
    public static final int TYPE_ORDER_LIST_HEADER = 4;
    //卖红豆确认详情（和订单详情类似）
    public static final int TYPE_SELL_DETAIL = 5;

    /**
     * Restricts mType and setType to the six row constants, which also serve as RecyclerView view
     * types.
     */
    @IntDef(value = {TYPE_NORMAL, TYPE_PICK_UP, TYPE_ORDER_DETAIL, TYPE_ORDER_LIST, TYPE_ORDER_LIST_HEADER, TYPE_SELL_DETAIL})
    private @interface TYPE {
    }

    @TYPE
    private int mType;
    private IOnItemClickListener mOnItemClickListener;


    public IOnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ShopCarAdapter(List<ResMallModel> datas) {
        super(datas);
        mType = TYPE_NORMAL;
    }

    /**
     * Does not notify the adapter. The new type is seen only when getItemViewType is next called.
     */
    public void setType(@TYPE int type) {
        mType = type;
    }

    @Override
    public int getItemViewType(int position) {
        // In normal mode each item's own type field picks its row, so one list can mix headers and
        // products, e.g. an item with type 4 renders as an order-list header. Any other mode
        // forces that one style on every row.
        return mType == TYPE_NORMAL ? getItemData(position).type : mType;
    }

    @Override
    @NonNull
    public AbsBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PICK_UP: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_pick_up, parent, false);
                return new PickupViewHolder(inflate);
            }
            case TYPE_ORDER_DETAIL: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_order_detail, parent, false);
                return new OrderDetailViewHolder(inflate);
            }
            case TYPE_SELL_DETAIL: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_order_detail, parent, false);
                return new SellDetailViewHolder(inflate);
            }
            case TYPE_ORDER_LIST: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_order_list, parent, false);
                return new OrderListProductViewHolder(inflate);
            }
            case TYPE_ORDER_LIST_HEADER: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_order_list, parent, false);
                return new OrderListHeaderViewHolder(inflate);
            }
            // Any unlisted view type falls back to a cart row, including an item type outside the
            // six constants in normal mode.
            case TYPE_NORMAL:
            default: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_shop_car, parent, false);
                return new ShopCarViewHolder(inflate);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AbsBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull AbsBaseViewHolder holder, int position, ResMallModel data) {
        // The casts pick the overload at compile time, and passing holder uncast would call this
        // method again and recurse. None of these holder classes extends another, so the order of
        // the checks does not matter, and a holder of any other class is left unbound.
        if (holder instanceof ShopCarViewHolder) {
            onBindViewHolder(((ShopCarViewHolder) holder), position, data);
        } else if (holder instanceof PickupViewHolder) {
            onBindViewHolder(((PickupViewHolder) holder), position, data);
        } else if (holder instanceof OrderDetailViewHolder) {
            onBindViewHolder(((OrderDetailViewHolder) holder), position, data);
        } else if (holder instanceof SellDetailViewHolder) {
            onBindViewHolder(((SellDetailViewHolder) holder), position, data);
        } else if (holder instanceof OrderListProductViewHolder) {
            onBindViewHolder(((OrderListProductViewHolder) holder), position, data);
        } else if (holder instanceof OrderListHeaderViewHolder) {
            onBindViewHolder(((OrderListHeaderViewHolder) holder), position, data);
        }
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

    class ShopCarViewHolder extends CommonViewHolder {
        @BindView(R2.id.iv_sel)
        ImageView mIvSel;
        @BindView(R2.id.iv_sub)
        ImageView mIvSub;
        @BindView(R2.id.et_count)
        EditText mEtCount;
        @BindView(R2.id.iv_plus)
        ImageView mIvPlus;

        public ShopCarViewHolder(View itemView) {
            super(itemView);
        }
    }

    class PickupViewHolder extends CommonViewHolder {
        public PickupViewHolder(View itemView) {
            super(itemView);
        }
    }

    class OrderDetailViewHolder extends CommonViewHolder {
        public OrderDetailViewHolder(View itemView) {
            super(itemView);
        }
    }

    class SellDetailViewHolder extends CommonViewHolder {
        public SellDetailViewHolder(View itemView) {
            super(itemView);
        }
    }

    class OrderListProductViewHolder extends CommonViewHolder {
        public OrderListProductViewHolder(View itemView) {
            super(itemView);
        }
    }

    class OrderListHeaderViewHolder extends AbsBaseViewHolder {

        @BindView(R2.id.tv_order_no)
        TextView mTvOrderNo;
        @BindView(R2.id.tv_state)
        TextView mTvState;

        public OrderListHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void onBindViewHolder(@NonNull ShopCarViewHolder holder, int position, ResMallModel data) {
        // A stored count of 0 or less is raised to 1 before anything shows it, matching the
        // minimum that setCount enforces.
        if (data.countSel <= 0) {
            data.countSel = 1;
        }
        onBindViewHolder(((CommonViewHolder) holder), position, data);
        // Replaces the common "x count" text, because in a cart row this view shows the item's
        // stock, not the chosen count.
        holder.mTvTotalNum.setText(data.totalNum + "件");
        holder.mTvPrice.setText("￥ " + FormatUtils.formatAmount(data.goodsPrice));
        // The watcher is swapped for this item's before the count is set, so the previous item's
        // watcher does not take the new count.
        addTextWatcher(holder.mEtCount, data);
        // This setText already fires the new watcher, so setCount runs at once. A count above the
        // stock is clamped here, e.g. countSel 7 with totalNum 5 is stored and shown as 5.
        holder.mEtCount.setText(data.countSel + "");
        holder.mIvSel.setSelected(data.isSel);
        // Toggles the selection stored in the item and hands the whole data list to the listener.
        // position is the value captured at bind time.
        holder.mIvSel.setOnClickListener(v -> {
            data.isSel = !data.isSel;
            holder.mIvSel.setSelected(data.isSel);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClickListener(position, data, mDatas);
            }

        });

        holder.mIvSub.setOnClickListener(v -> {
            // Only edits the text, and the watcher's setCount then clamps and stores it. Minus
            // from 1 writes 0, which becomes 1 again, and plus at a stock of 5 writes 6, which
            // becomes 5.
            holder.mEtCount.setText("" + (data.countSel - 1));
        });

        holder.mIvPlus.setOnClickListener(v -> {
            holder.mEtCount.setText("" + (data.countSel + 1));
        });

        // Covers text the watcher skipped. An empty or non-numeric field is left alone while
        // typing, and when focus leaves, getEtCount reads it as 0, which setCount turns into 1.
        holder.mEtCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setCount(holder.mEtCount, data);
                }
            }
        });
    }

    private void addTextWatcher(EditText et, ResMallModel data) {
        if (mMapTextWatcher.containsKey(et)) {
            TextWatcher textWatcher = mMapTextWatcher.get(et);
            if (textWatcher != null) {
                et.removeTextChangedListener(textWatcher);
            }
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // parseInt acts only as a gate. Text that is not an int (empty while the user
                // deletes, or too large) throws and is logged, and the field and countSel stay
                // unchanged.
                try {
                    Integer.parseInt(s.toString());
                    setCount(et, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mMapTextWatcher.put(et, watcher);
        et.addTextChangedListener(watcher);
    }

    /**
     * Clamps the typed count to the range 1 through data.totalNum (1 when the stock is 0) and
     * stores it in data.countSel. For example, with totalNum 5, an input of 8 becomes 5 and an
     * input of 0 becomes 1.
     */
    private void setCount(EditText et, ResMallModel data) {
        int input = getEtCount(et.getText().toString());
        boolean changed = false;
        if (input <= 0) {
            changed = true;
            input = 1;
        } else if (input > Math.max(data.totalNum, 1)) {
            changed = true;
            input = Math.max(data.totalNum, 1);
        }

        // changed forces the rewrite even when the clamped value equals the stored count. For
        // example, with countSel 5 and stock 5, typing 8 clamps to 5, which equals countSel, but
        // the field would still show 8. This setText fires the watcher again, which then finds
        // nothing to change and stops.
        if (input != data.countSel || changed) {
            data.countSel = input;
            String msg = data.countSel + "";
            et.setText(msg);
            et.setSelection(msg.length());
        }
    }

    /**
     * Returns 0 for any text that is not an int, which setCount treats as below range.
     */
    private int getEtCount(String input) {
        int count = 0;
        try {
            count = Integer.parseInt(input);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position, ResMallModel data) {
        AppGlideModule.displayImg(data.goodsImage, holder.mIvLogo);
        // Falls back to the description when the name is null or empty.
        holder.mTvDes.setText(TextUtils.isEmpty(data.goodsName) ? data.goodsDescribe : data.goodsName);
        holder.mTvPrice.setText("￥ " + FormatUtils.formatAmount(data.goodsPrice));
        // Common rows show the chosen count, and the order-detail and sell-detail overloads
        // replace it with totalNum.
        holder.mTvTotalNum.setText("x  " + data.countSel);
    }

    public void onBindViewHolder(@NonNull PickupViewHolder holder, int position, ResMallModel data) {
        onBindViewHolder(((CommonViewHolder) holder), position, data);
    }

    public void onBindViewHolder(@NonNull OrderDetailViewHolder holder, int position, ResMallModel data) {
        onBindViewHolder(((CommonViewHolder) holder), position, data);
        holder.mTvTotalNum.setText("x  " + data.totalNum);
    }

    public void onBindViewHolder(@NonNull SellDetailViewHolder holder, int position, ResMallModel data) {
        onBindViewHolder(((CommonViewHolder) holder), position, data);
        holder.mTvTotalNum.setText("x  " + data.totalNum);
        // Sell-detail rows show a red-bean price from redBeanPrice, without the currency sign the
        // common binding set.
        holder.mTvPrice.setText(FormatUtils.formatAmount(data.redBeanPrice) + "红豆");
    }

    public void onBindViewHolder(@NonNull OrderListProductViewHolder holder, int position, ResMallModel data) {
        onBindViewHolder(((CommonViewHolder) holder), position, data);
    }

    /**
     * Header rows reuse the goods model. The order number is read from goodsName, and every header
     * shows the same fixed state text.
     */
    public void onBindViewHolder(@NonNull OrderListHeaderViewHolder holder, int position, ResMallModel data) {
        holder.mTvOrderNo.setText(data.goodsName);
        holder.mTvState.setText("成功");
    }

    /**
     * Called only from a cart row's select toggle, after isSel has already been flipped.
     */
    public interface IOnItemClickListener {
        void onItemClickListener(int position, ResMallModel data, List<ResMallModel> datas);
    }
}
