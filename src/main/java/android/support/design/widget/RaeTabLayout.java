package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TabLayout under the name the mall code uses (ProductDetailOtherFragment and its binding).
 * Its listener classes, e.g. RaeTabLayout.ViewPagerOnTabSelectedListener and
 * RaeTabLayout.TabLayoutOnPageChangeListener, are TabLayout's own, inherited.
 */
public class RaeTabLayout extends TabLayout {

    public RaeTabLayout(Context context) {
        super(context);
    }

    public RaeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RaeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
