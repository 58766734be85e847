/*
 * A LinearLayout subclass that only forwards the three standard view constructors to its parent
 * and adds no behavior of its own.
 */
package com.mivano.module_widget.et;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BasePwdEditText extends LinearLayout {


    public BasePwdEditText(Context context) {
        super(context);
    }

    public BasePwdEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePwdEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
