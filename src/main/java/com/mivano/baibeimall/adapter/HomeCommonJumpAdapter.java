package com.mivano.baibeimall.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivano.baibeimall.R;
import com.mivano.module_baibeibase.biz.JumpAdapterForV2Utils;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResHomeCommonImgTxtModel;
import com.mivano.module_baibeibase.ui.AbsBaseAdapter;
import com.mivano.module_baibeibase.ui.AbsBaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Entries of a home-page area. Type 0 (area B) shows an icon over a name, type 1 (area E) an
 * image; a tap jumps where the entry says.
 */
public class HomeCommonJumpAdapter extends AbsBaseAdapter<HomeCommonJumpAdapter.Holder, ResHomeCommonImgTxtModel> {

    private int mType;

    public HomeCommonJumpAdapter(List<ResHomeCommonImgTxtModel> datas) {
        super(datas);
    }

    public void setType(int type) {
        mType = type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = mType == 1 ? R.layout.item_home_common_jump_series : R.layout.item_home_common_jump_guide;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, ResHomeCommonImgTxtModel data) {
        AppGlideModule.display(data.getAreaDetailsPic() == null ? "" : data.getAreaDetailsPic(), holder.mIv);
        if (holder.mTvName != null) {
            holder.mTvName.setText(data.getAreaDetailsName());
        }
        holder.itemView.setOnClickListener(v -> {
            // Event ids mall_018..025 are the guide entries B1..B8, mall_031..034 the series E1..E4.
            if (mType == 1) {
                MobclickAgent.onEvent(v.getContext(), String.format("mall_%03d", 31 + position), "E" + (position + 1));
            } else {
                MobclickAgent.onEvent(v.getContext(), String.format("mall_%03d", 18 + position), "B" + (position + 1));
            }
            JumpAdapterForV2Utils.jump(v.getContext(), data);
        });
    }

    public static class Holder extends AbsBaseViewHolder {
        ImageView mIv;
        TextView mTvName;

        public Holder(View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.iv);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
