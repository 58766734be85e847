/*
 * Title bar built in code. On the left, a back text finishes the Activity behind this view's
 * context. In the center, a bold single-line title is read from the tb_title attribute and can be
 * changed later.
 */
package com.mivano.module_widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivano.module_base.utils.ViewUtils;
import com.mivano.module_widget.R;

/**
 * 标题栏：左侧返回（结束所在 Activity），中间标题。
 * 标题可在布局里用 app:tb_title 设置。
 */
public class XTitleBar extends RelativeLayout {

    private TextView mTvBack;
    private TextView mTvCenter;

    /**
     * The only constructor takes attributes, so the bar is meant for layout XML; creating it in
     * code means passing null attrs, which skips the title lookup.
     */
    public XTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A background set in XML is kept; white is only the default.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // A 48 dp minimum height, the same as the back button's height.
        setMinimumHeight(dp(48));

        mTvBack = new TextView(context);
        mTvBack.setText("‹ 返回");
        mTvBack.setTextColor(0xFF333333);
        mTvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvBack.setGravity(Gravity.CENTER_VERTICAL);
        mTvBack.setPadding(dp(12), 0, dp(12), 0);
        LayoutParams backLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        backLp.addRule(ALIGN_PARENT_LEFT);
        backLp.addRule(CENTER_VERTICAL);
        addView(mTvBack, backLp);
        // Does nothing when no Activity is found behind the context.
        mTvBack.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });

        mTvCenter = new TextView(context);
        mTvCenter.setTextColor(0xFF333333);
        mTvCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvCenter.setTypeface(Typeface.DEFAULT_BOLD);
        mTvCenter.setSingleLine();
        mTvCenter.setEllipsize(TextUtils.TruncateAt.END);
        // Long titles are cut at 220 dp with an ellipsis at the end.
        mTvCenter.setMaxWidth(dp(220));
        LayoutParams centerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerLp.addRule(CENTER_IN_PARENT);
        addView(mTvCenter, centerLp);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XTitleBar);
            // A missing attribute gives null, and the title stays empty.
            mTvCenter.setText(a.getString(R.styleable.XTitleBar_tb_title));
            a.recycle();
        }
    }

    /**
     * 中间标题（从不返回 null）
     */
    public String getTextCentent() {
        return mTvCenter.getText().toString();
    }

    public void setTextCentent(String text) {
        mTvCenter.setText(text);
    }

    /**
     * 解开 ContextWrapper 找到宿主 Activity
     */
    private static Activity findActivity(Context context) {
        // Walks base contexts until it reaches an Activity; e.g. an Activity wrapped in a
        // ContextThemeWrapper is found on the second step.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Null when the chain reaches a context that is not a wrapper without meeting an Activity.
        return null;
    }

    private int dp(float value) {
        return ViewUtils.dip2px(getContext(), value);
    }
}
