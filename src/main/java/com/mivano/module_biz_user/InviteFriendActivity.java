/*
 * Shows the user's invitation code and QR image, and lets the user copy the code or share an
 * invitation web page to WeChat chats or Moments. The lazily created share presenter reports back
 * through two success callbacks. onShareInfoSuccess fills the code text and the QR image, and
 * onShareDecSuccess stores the page link, title and description. Copying needs the first result
 * and sharing needs the second; until each one arrives, the matching action only shows a toast and
 * returns. Sharing builds a share action from the stored page data, checks that the WeChat client
 * is installed and then hands off to the share SDK, whose callbacks report start, success, failure
 * or cancel as toasts.
 */
package com.mivano.module_biz_user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syritix.guess.sdk.utils.ClipboardUtil;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResShareDesModel;
import com.mivano.module_baibeibase.model.ResShareModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.ShareContract;
import com.mivano.module_baibeibase.presenter.user.SharePresenterImpl;
import com.mivano.module_baibeibase.ui.BramerelBaseActivity;
import com.mivano.module_base.utils.ViewUtils;
import com.mivano.module_widget.titlebar.XTitleBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

@Route(path = "/user/share")
public class InviteFriendActivity extends BramerelBaseActivity implements ShareContract.View {

    @BindView(2131493006)
    ImageView mIvCode;
    @BindView(2131493213)
    TextView mTvCode;
    @BindView(2131493163)
    XTitleBar mTitleBar;

    /**
     * Rebuilt on every share call, so each share gets a fresh callback and media; it is null until
     * the first share.
     */
    ShareAction mShareAction;

    ShareContract.Presenter mPresenter;
    /**
     * Set by onShareInfoSuccess; onClickCopy refuses to copy while it is null.
     */
    ResShareModel mShareModel;
    /**
     * Set by onShareDecSuccess; share refuses to run while it is null, so both WeChat buttons only
     * show a toast until it arrives.
     */
    ResShareDesModel mShareDesModel;

    @Override
    protected int getContextView() {
        return R.layout.activity_invite_friend;
    }



    @Override
    protected String getTitleForStatistic() {
        // The title bar's centre text is reported as the page name for statistics.
        return mTitleBar.getTextCentent();
    }

    @Override
    @Nullable
    public IAppPresenter getAppPresenter() {
        // Created on first request and reused afterwards, so every caller gets the same presenter
        // bound to this view.
        if (mPresenter == null) mPresenter = new SharePresenterImpl(this);
        return mPresenter;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initDataSub(@Nullable Bundle mSavedInstanceState) {
        super.initDataSub(mSavedInstanceState);
    }

    @OnClick(R2.id.tv_copy)
    public void onClickCopy() {
        // The invitation code comes only from the share-info response, so there is nothing to copy
        // until it has loaded.
        if (mShareModel == null) {
            Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardUtil.copyToClipboard(this, mShareModel.getInvatationCode());
    }

    @OnClick(R2.id.iv_wechat)
    public void onClickShareWechat() {
        // The analytics event is logged before share runs, so it is recorded even when share
        // returns early because data or the client is missing.
        MobclickAgent.onEvent(this, "my_009001", "分享微信");
        share(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R2.id.iv_wechat_friend)
    public void onClickShareFriend() {
        MobclickAgent.onEvent(this, "my_009002", "分享微信朋友圈");
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK, which needs them to finish share flows
        // started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享
     */
    public void share(SHARE_MEDIA media) {
        // The page link, title and description all come from the share-description response, so
        // without it there is nothing to build.
        if (mShareDesModel == null) {
            Toast.makeText(this, "数据尚未返回！", Toast.LENGTH_SHORT).show();
            return;
        }

        mShareAction = new ShareAction(this);
        // Each stage only shows a toast; no field changes on success, failure or cancel.
        mShareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Toast.makeText(InviteFriendActivity.this, "开始分享", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(InviteFriendActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(InviteFriendActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(InviteFriendActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
            }
        });

        String link;
        String title;
        String desc;
        String thumb;
        link = mShareDesModel.getLink();
        title = mShareDesModel.getTitle();
        desc = mShareDesModel.getDesc();
        thumb = "";

        UMWeb web = new UMWeb(link);
        web.setTitle(title);//标题
        // An empty or null description is simply not set on the web media.
        if (!TextUtils.isEmpty(desc)) {
            web.setDescription(desc);//描述
        }
        if (!TextUtils.isEmpty(thumb)) {
            UMImage umImage = new UMImage(getContext(), thumb);
            web.setThumb(umImage);  //缩略图
        } else {
            // The application's icon resource id becomes the link thumbnail when no thumbnail URL
            // is given.
            int icon = getContext().getApplicationInfo().icon;
            UMImage umImage = new UMImage(getContext(), icon);
            web.setThumb(umImage);  //缩略图
        }
        mShareAction.withMedia(web);
        // Both WeChat targets need the WeChat client (package com.tencent.mm). The check runs
        // after the action is built, so a missing client leaves the prepared action unused and
        // shows a toast.
        if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            boolean isWeixin = isThirdClientInstall(getContext(), "com.tencent.mm");
            if (!isWeixin) {
                Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The platform is set last, just before share, so the same build steps serve both WeChat
        // targets.
        mShareAction.setPlatform(media);
        mShareAction.share();
    }

    /**
     * 判断是否安装了第三方包
     */
    public boolean isThirdClientInstall(Context context, String packageName) {
        // Lists every installed package with no extra flags and compares names one at a time; a
        // null list or no match returns false.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals(packageName))
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onShareInfoFailed(String errorMsg) {
        // Shows the presenter's error text as is; mShareModel keeps its old value, so copy still
        // fails if nothing loaded earlier.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShareInfoSuccess(ResShareModel data) {
        // Stored first, so the copy button works as soon as the code is on screen.
        this.mShareModel = data;
        mTvCode.setText(data.getInvatationCode());
        int width = ViewUtils.dip2px(this, 118);
        // Loads the QR code image from the response URL into mIvCode.
        AppGlideModule.display(data.getQrCodeUrl(), mIvCode);
    }

    @Override
    public void onShareDecFailed(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShareDecSuccess(ResShareDesModel data) {
        // Only stored; nothing on screen changes, but from now on share can build its web media.
        this.mShareDesModel = data;
    }
}
