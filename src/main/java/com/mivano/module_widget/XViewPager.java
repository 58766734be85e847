/*
 * ViewPager that can be locked in place: while dragging is disallowed, it neither intercepts nor
 * handles touch events.
 */
package com.mivano.module_widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off.
 */
public class XViewPager extends ViewPager {
    /**
     * Starts as true, so the pager swipes normally until setAllowDrag(false) is called.
     */
    private boolean isAllowDrag = true;

    public XViewPager(@NonNull Context context) {
        super(context);
    }

    public XViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAllowDrag() {
        return isAllowDrag;
    }

    public void setAllowDrag(boolean allowDrag) {
        isAllowDrag = allowDrag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuiting skips the pager's own touch handling entirely when locked. Returning
        // false lets child views receive the events.
        return isAllowDrag && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When locked, the event is not consumed, so it goes back up to the parent instead of
        // turning the page.
        return isAllowDrag && super.onTouchEvent(ev);
    }
}
