/*
 * Password field made of an inflated layout holding a ClearEditText and an eye button. Tapping the
 * button switches the text between hidden and shown and marks the state on the icon.
 */
package com.mivano.module_widget.et;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mivano.module_widget.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 密码输入框：带清除的输入框 + 右侧“显示/隐藏密码”按钮
 */
public class PwdEditText extends BasePwdEditText {

    @BindView(R.id.cet_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.iv_see_pwd)
    ImageView mIvSeePwd;
    @BindView(R.id.fl_see_pwd)
    FrameLayout mFlSeePwd;

    public PwdEditText(Context context) {
        super(context);
        init();
    }

    public PwdEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PwdEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_pwd_edit_text, this, true);
        // Bound after inflating into this view, so the @BindView fields are set only from here on.
        ButterKnife.bind(this);
    }

    /**
     * 切换密码明文/密文，光标保持在末尾
     */
    @OnClick(R.id.fl_see_pwd)
    public void onClickSeePwd(View v) {
        // The icon's selected state is the only record of the mode: selected means shown. It
        // starts unselected, so the first tap shows the text.
        boolean show = !mIvSeePwd.isSelected();
        mIvSeePwd.setSelected(show);
        // Both types keep TYPE_CLASS_TEXT; only the password variation changes.
        mEtPwd.setInputType(show
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEtPwd.setSelection(mEtPwd.length());
    }
}
