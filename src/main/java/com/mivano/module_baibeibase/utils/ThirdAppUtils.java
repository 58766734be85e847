/*
 * Opens a QQ chat from the app: jumpToQQByCheck validates its input, checks that the QQ package is
 * installed, then hands a QQ URI to jumpToQQ, which falls back to copying the number to the
 * clipboard. Only the check path logs an analytics event and shows the not-installed dialog.
 */
package com.mivano.module_baibeibase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.syritix.guess.sdk.utils.ClipboardUtil;
import com.galvaren.widget.dialog.DialogBuilder;
import com.mivano.module_base.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ThirdAppUtils {

    /**
     * 判断qq是否可用
     */
    public static boolean isQQClientAvailable(Context context) {
        try {
            // Scans every installed package name for QQ's; any failure while reading the list
            // counts as not installed.
            List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String pn = packageInfos.get(i).packageName;
                    if (pn.equals("com.tencent.mobileqq"))
                        return true;
                }
            }
        } catch (Exception e) {
            Logger.d("读取qq是否安装报错：" + e.getMessage());
            return false;
        }
        return false;
    }

    public static void jumpToQQByPerson(Context context, String qq) {
        // The number becomes the uin parameter of a QQ chat URI.
        final String url = String.format("mqq://im/chat?chat_type=wpa&uin=%s&version=1&src_type=web", qq);
        jumpToQQ(context, url, qq);
    }

    public static void jumpToQQ(Context context, String url, String num) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ClipboardUtil.copyToClipboard(context, num);
            Toast.makeText(context, "启动QQ失败，QQ号码已经复制，请前往QQ添加我们的客服QQ。", Toast.LENGTH_SHORT).show();
        }
    }

    public static void jumpToQQByCheck(Activity activity, String qq, String url) {
        // The event is recorded before any check, so taps that stop early are counted too.
        MobclickAgent.onEvent(activity, "my_013001", "QQ");

        if (activity == null || TextUtils.isEmpty(qq) || TextUtils.isEmpty(url)) {
            // With no activity there is nothing to toast on.
            if (activity != null) {
                Toast.makeText(activity, "数据暂未请求到，请稍后再试", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (!isQQClientAvailable(activity)) {
            new DialogBuilder(activity)
                    .negativeButtonHidden()
                    .setMessage("您的设备还未安装QQ客户端，不能进行临时会话！")
                    .show();
            return;
        }
        // Arguments go in as (url, qq) here, the reverse of the order this method takes them in.
        jumpToQQ(activity, url, qq);
    }
}
