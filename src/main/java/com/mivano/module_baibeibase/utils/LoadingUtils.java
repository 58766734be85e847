package com.mivano.module_baibeibase.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mivano.module_widget.dialog.LoadingDialog;

/**
 * 加载 Loading 工具类
 */
public class LoadingUtils {

    private static Context mContext;

    private static LoadingUtils sInstance;

    LoadingDialog mDialog;

    /**
     * A new instance is made whenever the context differs from the bound one, so a screen never
     * gets a dialog on another, perhaps finished, screen's context.
     */
    public static LoadingUtils form(Context context) {
        if (mContext != context) {
            sInstance = new LoadingUtils(context);
        }
        return sInstance;
    }

    private LoadingUtils(Context context) {
        mContext = context;
    }


    public void showLoading() {
        showLoading(false, true);
    }

    public void showLoading(String message) {
        showLoading(TextUtils.isEmpty(message) ? "请稍等" : message, false, true);
    }

    public void showLoading(boolean islarge, boolean cancelable) {
        showLoading("请稍等", islarge, cancelable);
    }

    public void showLoading(String message, boolean islarge, boolean cancelable) {
        // Dismisses any current dialog first so only one loading dialog is ever held.
        dismiss();
        if (islarge) {
            mDialog = new LoadingDialog(mContext, LoadingDialog.TYPE_LARGE);
        } else {
            mDialog = new LoadingDialog(mContext);
        }
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.showOnUI(message);
        // Dismissing the current dialog in any way runs hideLoading, which clears mContext; the
        // late callback of a dialog already replaced leaves its successor alone.
        mDialog.setDismissCallbackExtra(dialog -> {
            if (dialog == mDialog) {
                hideLoading();
            }
        });
    }

    public void hideLoading() {
        dismiss();
        mContext = null;
    }

    private void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
