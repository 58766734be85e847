/*
 * Shows a home-page area with a title and up to four image tiles, each of which opens its item on
 * click. newInstance stores the area model in the arguments, and initSubData reads it back and
 * passes it to setDatas. setDatas hides the fragment when there is nothing to show; otherwise it
 * asks a MallFragment parent to paint the background, sets the title and copies the items into
 * mListDatas. setDatasInner then fills the tiles by list position.
 */
package com.mivano.baibeimall.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.galvaren.swift.Rx;
import com.mivano.baibeimall.R;
import com.mivano.module_baibeibase.biz.JumpAdapterForV2Utils;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.glide.GlideApp;
import com.mivano.module_baibeibase.glide.RoundBitmapTransformation;
import com.mivano.module_baibeibase.model.ResHomeCommonImgTxtModel;
import com.mivano.module_baibeibase.model.ResHomeItemModel;
import com.mivano.module_baibeibase.ui.BramerelBaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeWelfareFragment extends BramerelBaseFragment {

  @BindView(R.id.iv_bg_c)       ImageView mIvBg;
  @BindView(R.id.tv_title)      TextView  mTvTitle;
  @BindView(R.id.iv_top)        ImageView mIvTop;
  @BindView(R.id.iv_left_one)   ImageView mIvLeftOne;
  @BindView(R.id.iv_left_two)   ImageView mIvLeftTwo;
  @BindView(R.id.iv_right)      ImageView mIvRight;


  /**
   * Holds a copy of the latest area's items; setDatas replaces its contents on each call instead
   * of appending.
   */
  List<ResHomeCommonImgTxtModel> mListDatas = new ArrayList<>();
  ResHomeItemModel mModel;

  public static HomeWelfareFragment newInstance(ResHomeItemModel model) {
    HomeWelfareFragment fm = new HomeWelfareFragment();
    Bundle args = new Bundle();
    args.putParcelable("C", model);
    fm.setArguments(args);
    return fm;
  }

  public void setDatas(ResHomeItemModel model) {
    // A null model, an empty item list or a model flagged not to display hides this fragment. The
    // commit allows state loss so it can run after state is saved, and nothing here shows the
    // fragment again.
    if (model == null || Rx.isEmpty(model.getAreaDetailsVOList()) || !model.isDisplay()) {
      getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
      return;
    }
    Fragment parentF = getParentFragment();
    // Only a MallFragment parent paints the background; under any other parent mIvBg is left as it
    // is.
    if (parentF instanceof MallFragment) {
      ((MallFragment) parentF).setBgForAreaImg(mIvBg, model.getAreaColor(), model.getAreaUrl());
    }
    if (TextUtils.isEmpty(model.getAreaName())) {
      mTvTitle.setVisibility(View.GONE);
    } else {
      mTvTitle.setVisibility(View.VISIBLE);
      mTvTitle.setText(model.getAreaName());
    }

    // For a non-empty name the text set above is replaced by a dashed form, e.g. "Sale" becomes "-
    // Sale   -".
    if (!TextUtils.isEmpty(model.getAreaName())) {
      mTvTitle.setText("-   " + model.getAreaName() + "   -");
    }

    mListDatas.clear();
    mListDatas.addAll(model.getAreaDetailsVOList());

    setDatasInner(mListDatas);
  }


  private void setDatasInner(List<ResHomeCommonImgTxtModel> list) {
    // One divider-colour drawable serves as placeholder and error image for the three rounded
    // tiles; the left-one tile loads through AppGlideModule.displayImg without it.
    ColorDrawable colorDrawable = new ColorDrawable(
        ContextCompat.getColor(getContext(), R.color.dividerColor));

    // Tiles map to list positions 0 to 3. With two items only the top and left-one tiles get an
    // image and a listener, and any items past the fourth are ignored.
    if (list.size() > 0) {
      final ResHomeCommonImgTxtModel t = list.get(0);
      RequestOptions options = RequestOptions.bitmapTransform(
          new RoundBitmapTransformation(5, RoundBitmapTransformation.TYPE_TOP));
      GlideApp.with(mIvTop)
             .load(t.getAreaDetailsPic())
             .placeholder(colorDrawable)
             .error(colorDrawable)
             .centerCrop()
             .apply(options)
             .into(mIvTop);
      // Each click logs an analytics event with its tile's event id and label before jumping to
      // that tile's item.
      mIvTop.setOnClickListener(v -> {
        MobclickAgent.onEvent(getActivity(), "mall_026", "C1");
        JumpAdapterForV2Utils.jump(getActivity(), t);
      });
    }

    if (list.size() > 1) {
      final ResHomeCommonImgTxtModel t = list.get(1);
      AppGlideModule.displayImg(t.getAreaDetailsPic(), mIvLeftOne);
      mIvLeftOne.setOnClickListener(v -> {
        MobclickAgent.onEvent(getActivity(), "mall_027", "C2");
        JumpAdapterForV2Utils.jump(getActivity(), t);
      });
    }

    if (list.size() > 2) {
      final ResHomeCommonImgTxtModel t = list.get(2);
      RequestOptions options = RequestOptions.bitmapTransform(
          new RoundBitmapTransformation(5, RoundBitmapTransformation.TYPE_LEFT_TWO));
      GlideApp.with(mIvLeftTwo)
             .load(t.getAreaDetailsPic())
             .placeholder(colorDrawable)
             .error(colorDrawable)
             .centerCrop()
             .apply(options)
             .into(mIvLeftTwo);
      mIvLeftTwo.setOnClickListener(v -> {
        MobclickAgent.onEvent(getActivity(), "mall_028", "C3");
        JumpAdapterForV2Utils.jump(getActivity(), t);
      });
    }

    if (list.size() > 3) {
      final ResHomeCommonImgTxtModel t = list.get(3);
      RequestOptions options = RequestOptions.bitmapTransform(
          new RoundBitmapTransformation(5, RoundBitmapTransformation.TYPE_RIGHT));
      GlideApp.with(mIvRight)
             .load(t.getAreaDetailsPic())
             .placeholder(colorDrawable)
             .error(colorDrawable)
             .centerCrop()
             .apply(options)
             .into(mIvRight);
      mIvRight.setOnClickListener(v -> {
        MobclickAgent.onEvent(getActivity(), "mall_029", "C4");
        JumpAdapterForV2Utils.jump(getActivity(), t);
      });
    }
  }

  @Override
  protected int getContextView() {
    return R.layout.fm_home_welfare;
  }

  @Override
  protected void initView() {
  }

  @Override
  protected void initSubData() {
    // The fragment must be built through newInstance, since the model comes from the arguments
    // stored under the same key.
    mModel = getArguments().getParcelable("C");
    setDatas(mModel);
  }

  @Override
  public boolean onHandleBack(String flag) {
    // Returning false leaves the back event unhandled by this fragment.
    return false;
  }

  private void jump(View v, ResHomeCommonImgTxtModel t) {
    v.setOnClickListener(view -> JumpAdapterForV2Utils.jump(getActivity(), t));
  }
}
