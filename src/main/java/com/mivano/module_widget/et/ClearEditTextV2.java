/*
 * An EditText paired with an external delete view: the view is visible while there is text and
 * invisible when empty, and clicking it empties the field. Detaching from the window drops the
 * link, so withDeleteView must be called again after reattaching.
 */
package com.mivano.module_widget.et;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;

public class ClearEditTextV2 extends AppCompatEditText implements View.OnClickListener {

    private View mDeleteView;

    public ClearEditTextV2(Context context) {
        super(context);
    }

    public ClearEditTextV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditTextV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void withDeleteView(View v){
        if (v==null)
            return;
        mDeleteView=v;
        mDeleteView.setOnClickListener(this);
        // No text change has happened yet, so the current length is pushed through onTextChanged
        // to set the view's visibility at once.
        onTextChanged(getText(),0,0,length());//更新View状态
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the listener and reference keeps the delete view from holding this field after
        // detach.
        if (mDeleteView != null)
            mDeleteView.setOnClickListener(null);
        mDeleteView=null;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // mDeleteView is null until withDeleteView is called, so changes before that only update
        // the text.
        if (mDeleteView != null)
            mDeleteView.setVisibility(text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        setText("");
        // The field is now empty, so the caret goes to position 0.
        setSelection(0);
    }
}
