/*
 * Bottom-sliding share sheet with a cancel button and two WEIXIN buttons; each share button sends
 * the prepared content through one ShareAction and then dismisses the sheet. Callers first call a
 * setShareWeb or setShareImg overload, which stores the activity as a fallback context, creates
 * the ShareAction if needed and attaches the media. onActivityCreated creates the action only if
 * no setShare call made one. share checks that the required client is installed, registers this
 * fragment as the result callback and notifies the optional OnShareClickListener before sharing,
 * and results are reported as toasts.
 */
package com.mivano.module_baibeibase.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galvaren.widget.dialog.impl.SlideDialog;
import com.mivano.module_baibeibase.R;
import com.mivano.module_base.utils.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class ShareDialogFragment extends BasicDialogFragment implements UMShareListener {
    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_share;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class returns the inflated dialog_share view here because a layout resource id
        // is positive, so the findViewById calls find the buttons.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
        });
        inflate.findViewById(R.id.btn_wechat).setOnClickListener(v -> {
            Logger.i("share", "分享开始时间 = " + System.currentTimeMillis());
            share(SHARE_MEDIA.WEIXIN);
            // dismiss runs right after share returns, and the result toasts use the stored
            // mContext rather than the fragment's own context.
            dismiss();
        });
        inflate.findViewById(R.id.btn_wechat_sns).setOnClickListener(v -> {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
            dismiss();
        });
        return inflate;
    }

    @Nullable
    private ShareAction mShareAction;
    private Activity mContext;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An action created earlier by a setShare call is kept, so media attached before the
        // fragment was shown is not lost.
        if (mShareAction == null) {
            mShareAction = new ShareAction(getActivity());
        }
    }

    @Override
    public Context getContext() {
        // super.getContext returns the hosting activity, which is null until the fragment is
        // attached; falling back to mContext lets the setShare methods build images before the
        // dialog is shown.
        Context superContext = super.getContext();
        Logger.d("TAG", "super context = " + superContext);
        return superContext == null ? mContext : superContext;
    }

    public void setShareWeb(Activity context,
                            @NonNull String url,
                            @NonNull String title,
                            @Nullable String description,
                            String netImgUrl) {
        mContext = context;
        if (mShareAction == null) {
            mShareAction = new ShareAction(context);
        }
        UMWeb umWeb = new UMWeb(url);

        umWeb.setTitle(title);//标题
        umWeb.setDescription(description);//描述

        UMImage uMiamge;
        // A null or empty image URL falls back to the application's icon as the thumbnail.
        if (!TextUtils.isEmpty(netImgUrl)) {
            uMiamge = new UMImage(getContext(), netImgUrl);//网络图片
        } else {
            int applicationIconId = getContext().getApplicationInfo().icon;
            uMiamge = new UMImage(getContext(), applicationIconId);//app启动页icon
        }
        umWeb.setThumb(uMiamge);  //缩略图
        mShareAction.withMedia(umWeb);
    }

    public void setShareWeb(Activity context,
                            @NonNull String url,
                            @NonNull String title,
                            @Nullable String description,
                            int resImgId) {
        mContext = context;
        if (mShareAction == null) {
            mShareAction = new ShareAction(context);
        }
        UMWeb web = new UMWeb(url);//连接地址

        web.setTitle(title);//标题
        web.setDescription(description);//描述

        int redId = resImgId;
        // A resource id of 0 means no image was given, so the launcher icon is used instead.
        if (resImgId == 0) {
            redId = R.mipmap.ic_launcher;
        }
        UMImage umImage = new UMImage(context, redId);
        web.setThumb(umImage);  //缩略图
        mShareAction.withMedia(web);
    }

    public void setShareImg(Activity context, Bitmap img) {
        mContext = context;
        if (mShareAction == null) {
            mShareAction = new ShareAction(context);
        }
        UMImage image = new UMImage(mContext, img);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        mShareAction.withMedia(image);
    }

    public void setShareImg(Activity context, byte[] img) {
        mContext = context;
        if (mShareAction == null) {
            mShareAction = new ShareAction(context);
        }
        UMImage image = new UMImage(mContext, img);
        mShareAction.withMedia(image);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // mContext is whichever activity the last setShare call stored.
        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Lets the caller react when a share starts, or when it is refused because the required client
     * package is not installed.
     */
    public interface OnShareClickListener {
        void onShare(Dialog dialog);

        void onShareFailed(Dialog dialog, String msg);
    }

    private OnShareClickListener mOnShareClickListener;

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        mOnShareClickListener = onShareClickListener;
    }

    protected void share(SHARE_MEDIA platfrom) {
        // Platforms other than the two WEIXIN ones skip the install check. For example,
        // WEIXIN_CIRCLE with the package absent goes to the else branch and reports onShareFailed
        // without sharing.
        if ((platfrom != SHARE_MEDIA.WEIXIN && platfrom != SHARE_MEDIA.WEIXIN_CIRCLE)
                || isThirdClientInstall(getContext(), "com.tencent.mm")) {
            // With no setShare call and before onActivityCreated there is no action, so the
            // request is dropped without calling either listener method.
            if (mShareAction == null) return;
            // The callback is set on every share so that results come back to this fragment's
            // onResult, onError or onCancel.
            mShareAction.setCallback(this);
            if (mOnShareClickListener != null) {
                mOnShareClickListener.onShare(getDialog());
            }
            mShareAction.setPlatform(platfrom);
            long s = System.currentTimeMillis();
            mShareAction.share();
            // The logged duration covers only the time spent inside the share call itself.
            Logger.i("View", "分享消耗时间 = " + (System.currentTimeMillis() - s));
            Logger.i("share", "分享结束时间 = " + System.currentTimeMillis());
        } else {
            if (mOnShareClickListener != null) {
                mOnShareClickListener.onShareFailed(getDialog(), "请先安装微信客户端");
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SlideDialog(getContext());
    }

    /**
     * Walks every installed package and returns true on an exact package-name match; a null list
     * counts as not installed.
     */
    public boolean isThirdClientInstall(Context context, String packages) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packages)) {
                    return true;
                }
            }
        }
        return false;
    }
}
