package com.galvaren.widget.dialog;

import android.content.Context;

import com.galvaren.widget.dialog.impl.DefaultDialog;

/**
 * DefaultDialog 的链式构建器
 */
public class DialogBuilder {

    private final Context mContext;
    private String mMessage;
    private boolean mNegativeHidden;

    public DialogBuilder(Context context) {
        mContext = context;
    }

    /**
     * 隐藏取消按钮，只留确定
     */
    public DialogBuilder negativeButtonHidden() {
        mNegativeHidden = true;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        mMessage = message;
        return this;
    }

    /**
     * 构建并显示；按钮未设监听时点击即关闭
     */
    public IAppDialog show() {
        DefaultDialog dialog = new DefaultDialog(mContext);
        dialog.setTitle(mMessage);
        if (mNegativeHidden) {
            dialog.hideCancelButton();
        }
        dialog.show();
        return dialog;
    }
}
