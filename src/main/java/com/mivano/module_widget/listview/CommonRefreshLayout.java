/*
 * Pull-to-refresh layout built on PtrFrameLayout that creates its own text header in every
 * constructor. The header plays two roles: it is the view shown above the content, and it is a
 * PtrUIHandler whose callbacks rewrite its text as the pull moves through its states.
 */
package com.mivano.module_widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 通用下拉刷新布局，自带一个文字头部
 */
public class CommonRefreshLayout extends PtrFrameLayout {

    public CommonRefreshLayout(Context context) {
        super(context);
        init();
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 头部在布局子 View 之前加入，onFinishInflate 时按 PtrUIHandler 识别为 header
        RefreshHeader header = new RefreshHeader(getContext());
        setHeaderView(header);
        // setHeaderView only places the view; without this registration the text would never
        // change from its first value.
        addPtrUIHandler(header);
        // A mostly horizontal drag does not start a pull, so horizontal scrolling inside keeps
        // working.
        disableWhenHorizontalMove(true);
    }

    /**
     * 文字头部："下拉刷新" / "释放立即刷新" / "正在刷新" / "刷新完成"
     */
    static class RefreshHeader extends TextView implements PtrUIHandler {

        RefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(0xFF999999);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // 16 dp of top and bottom padding in pixels, e.g. 48 px at density 3.0.
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            setText("下拉刷新");
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            setText("下拉刷新");
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            setText("下拉刷新");
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            setText("正在刷新");
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            setText("刷新完成");
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
            // Only a drag still under the finger in the prepare state updates the text; after
            // release the begin and complete callbacks set it.
            if (status == PtrFrameLayout.PTR_STATUS_PREPARE && isUnderTouch) {
                // Crossing the refresh offset shows the release prompt; dragging back above it
                // restores the pull prompt.
                setText(indicator.isOverOffsetToRefresh() ? "释放立即刷新" : "下拉刷新");
            }
        }
    }
}
