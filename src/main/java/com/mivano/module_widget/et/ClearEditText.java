/*
 * An EditText that shows a clear icon at its right edge while it has focus and text, and empties
 * itself when an up-touch lands in that icon's horizontal band. All three constructors reach init,
 * which picks the icon, hides it and registers this view as its own focus and text listener. An
 * optional external eye view toggles the input between hidden and visible password types, numeric
 * or text depending on setInputModel. Text callbacks are forwarded to an optional
 * ITextChangeWatcher, and a shake animation can be started.
 */
package com.mivano.module_widget.et;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.mivano.module_widget.R;

/**
 * 带删除图标的输入框
 * 扩展：右边加个操作图标
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Holds the icon even while hidden; setClearIconVisible puts it into or takes it out of the
     * right compound slot.
     */
    private Drawable mClearDrawable;
    private ITextChangeWatcher mITextChangeWatcher;
    private View mShowEyesView;
    /**
     * Chooses numeric or text input types in the eye toggle; false until setInputModel is called.
     */
    boolean inputTypeIsNumber;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A null view is ignored; the tag stores whether the password is currently shown, and the
     * input type is not changed until the first click.
     */
    public void withShowEyesView(View v, boolean show) {
        if (v == null) return;
        mShowEyesView = v;
        mShowEyesView.setOnClickListener(mShowEyesListener);
        mShowEyesView.setTag(show);

    }

    private OnClickListener mShowEyesListener = v -> {

        // A missing tag counts as shown after the click; otherwise the stored state flips, so a
        // tag of false becomes true.
        boolean is = v.getTag() == null ? true : !((boolean) v.getTag());
        v.setTag(is);
        // Four cases: shown and numeric gives plain number, hidden and numeric adds the number
        // password variation, shown text uses the visible password variation, hidden text uses the
        // text password variation.
        setInputType(is && inputTypeIsNumber ? InputType.TYPE_CLASS_NUMBER : !is && inputTypeIsNumber ? (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD) : is && !inputTypeIsNumber ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        mShowEyesView.setSelected(is);
        // Puts the caret after the last character once the input type has changed.
        setSelection(length());
        requestFocus();
    };

    private void init() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.icon_clear_text);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set once here to
        // the intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                mClearDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is non-null only while the icon is shown, so hidden icons cannot be
        // tapped.
        if (getCompoundDrawables()[2] != null) {

            // Example: width 400, right padding 20 and an icon 40 wide give a hit band where x
            // lies strictly between 340 and 380.
            boolean isInnerWidth = event.getX() > (getWidth() - getPaddingRight() - mClearDrawable
                    .getIntrinsicWidth());
            boolean isOuterWidth = event.getX() < (getWidth() - getPaddingRight());

            if (event.getAction() == MotionEvent.ACTION_UP)
                if (isInnerWidth && isOuterWidth)
                    this.setText("");
        }
        // The event still reaches the base class, so normal cursor and focus handling continues
        // after clearing.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus shows the icon only when there is text; losing focus always hides it.
            setClearIconVisible(getText().length() > 0);
        } else setClearIconVisible(false);

    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {

        // The left, top and bottom drawables are passed back unchanged so only the right slot
        // changes.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
        // This runs with or without focus, so setting non-empty text on an unfocused field also
        // shows the icon.
        setClearIconVisible(charSequence.length() > 0);
        if (mITextChangeWatcher != null)
            mITextChangeWatcher.whenChange(charSequence, i, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int count, int after) {
        // Callbacks are forwarded only while a watcher is set.
        if (mITextChangeWatcher != null)
            mITextChangeWatcher.beforeChange(charSequence, i, count, after);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mITextChangeWatcher != null)
            mITextChangeWatcher.afterChange(editable);
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // Five cycles over the one-second animation.
        this.startAnimation(shakeAnimation(5));
    }

    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动多少下
     */
    public static Animation shakeAnimation(int counts) {
        // The offset is 10 times a sine from CycleInterpolator, so the view swings between -10 and
        // +10 pixels; with counts 5 each swing takes 200 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }


    /**
     * Mirrors the three TextWatcher callbacks with the same arguments.
     */
    public interface ITextChangeWatcher {
        void whenChange(CharSequence charSequence, int i, int before, int count);

        void beforeChange(CharSequence charSequence, int i, int count, int after);

        void afterChange(Editable editable);
    }

    /**
     * Replaces any earlier watcher; null stops forwarding.
     */
    public void setTextChangeWatcher(ITextChangeWatcher mITextChangeWatcher) {
        this.mITextChangeWatcher = mITextChangeWatcher;
    }

    /**
     * Only stores the flag; it takes effect at the next eye-view click.
     */
    public void setInputModel(boolean inputType) {
        inputTypeIsNumber = inputType;

    }
}
