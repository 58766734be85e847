package com.galvaren.widget.dialog.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaren.widget.dialog.IAppDialog;
import com.galvaren.widget.dialog.IAppDialogClickListener;

/**
 * 默认提示框：一段文字 + 取消/确定两个按钮，视图全部在代码里构建。
 * 内容在构造时设置，所以 DialogFragment 之后调用 setContentView 仍可整体替换。
 */
public class DefaultDialog extends Dialog implements IAppDialog {

    private TextView mTvMessage;
    private TextView mBtnCancel;
    private TextView mBtnEnSure;
    private View mBtnDivider;

    private IAppDialogClickListener mCancelListener;
    private IAppDialogClickListener mEnSureListener;

    public DefaultDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(createContentView(context), new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View createContentView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        mTvMessage = new TextView(context);
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setTextColor(0xFF333333);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvMessage.setMinHeight(dp(80));
        mTvMessage.setPadding(dp(20), dp(24), dp(20), dp(24));
        root.addView(mTvMessage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        root.addView(line(context), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mBtnCancel = button(context, "取消", 0xFF666666);
        mBtnEnSure = button(context, "确定", 0xFFE5353A);
        mBtnDivider = line(context);
        buttons.addView(mBtnCancel, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(mBtnDivider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(mBtnEnSure, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // 没有监听时按钮只关闭对话框
        mBtnCancel.setOnClickListener(v -> {
            if (mCancelListener != null) {
                mCancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dismiss();
            }
        });
        mBtnEnSure.setOnClickListener(v -> {
            if (mEnSureListener != null) {
                mEnSureListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        });
        return root;
    }

    private TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    private View line(Context context) {
        View v = new View(context);
        v.setBackgroundColor(0xFFE5E5E5);
        return v;
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 标题显示在对话框正文里（没有系统标题栏）
     */
    @Override
    public void setTitle(CharSequence title) {
        mTvMessage.setText(title);
    }

    public void setOnCancelListener(IAppDialogClickListener listener) {
        mCancelListener = listener;
    }

    public void setOnEnSureListener(IAppDialogClickListener listener) {
        mEnSureListener = listener;
    }

    /**
     * 只保留确定按钮
     */
    public void hideCancelButton() {
        mBtnCancel.setVisibility(View.GONE);
        mBtnDivider.setVisibility(View.GONE);
    }
}
