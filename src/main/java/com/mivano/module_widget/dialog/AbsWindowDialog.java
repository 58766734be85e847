/*
 * Base for dialogs whose content is built from a value of type T. showOnUI moves to the main
 * thread if needed. showInternal then skips a finished or destroyed Activity, wraps the subclass
 * view in a FrameLayout and centers it when no gravity was set. It installs the wrapper with a
 * transparent window background and shows it. mType only changes the minimum size of that wrapper.
 */
package com.mivano.module_widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 以数据 T 构建内容的对话框：子类实现 createContextView，调用 showOnUI(data) 显示。
 * 窗口无标题、透明背景，外观全由内容布局决定。
 */
public abstract class AbsWindowDialog<T> extends Dialog {

    /** 大号样式（LoadingUtils 的 islarge） */
    public static final int TYPE_LARGE = 2;

    protected Context mContext;
    /** 样式类型，不是主题 id */
    protected int mType;

    /**
     * Bound to the main looper, so posts from any thread run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AbsWindowDialog(Context context) {
        this(context, 0);
    }

    public AbsWindowDialog(Context context, int type) {
        super(context);
        mContext = context;
        mType = type;
        // Must run before any content is set; showInternal sets content later, so the constructor
        // is the place for it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 根据数据创建内容视图；parent 仅用于生成 LayoutParams
     */
    @NonNull
    protected abstract View createContextView(ViewGroup parent, T data);

    /**
     * 在主线程构建内容并显示
     */
    public void showOnUI(final T data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showInternal(data);
        } else {
            // Posted, so when called off the main thread showOnUI returns before the dialog is
            // built and shown.
            mHandler.post(() -> showInternal(data));
        }
    }

    private void showInternal(T data) {
        // 宿主已结束时不再显示，避免 BadTokenException
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        FrameLayout container = new FrameLayout(getContext());
        if (mType == TYPE_LARGE) {
            // 120 dp in pixels, e.g. 240 px at density 2.0.
            int min = (int) (120 * getContext().getResources().getDisplayMetrics().density);
            container.setMinimumWidth(min);
            container.setMinimumHeight(min);
        }
        View content = createContextView(container, data);
        container.addView(content);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // -1 is FrameLayout's value for no gravity; a gravity set by the subclass is kept.
        if (lp instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) lp).gravity == -1) {
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER;
        }
        setContentView(container);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        show();
    }

    /**
     * 关闭时的回调
     */
    public void setDismissCallbackExtra(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }
}
