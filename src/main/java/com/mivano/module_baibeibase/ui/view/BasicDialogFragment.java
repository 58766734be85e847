/*
 * Base DialogFragment that inflates a layout chosen by the subclass, binds its views with
 * ButterKnife and stretches the dialog window to the full screen width each time it starts.
 * Subclasses supply getLayoutId and may override getAppPresenter; onDestroy destroys that
 * presenter and then releases the bindings. An optional dismiss listener runs before the
 * framework's own dismiss handling.
 */
package com.mivano.module_baibeibase.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaren.widget.dialog.impl.DefaultDialog;
import com.mivano.module_baibeibase.presenter.IAppPresenter;

public abstract class BasicDialogFragment extends DialogFragment {
    private Unbinder mUnBinder;
    private DialogInterface.OnDismissListener mOnDismissListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A zero or negative id means there is no layout, so the framework's default view is used,
        // nothing is bound and mUnBinder stays null.
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId > 0) {
            View contentView = inflater.inflate(layoutId, container, false);
            mUnBinder = ButterKnife.bind(this, contentView);
            return contentView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The default getAppPresenter returns null, so a presenter is destroyed here only when a
        // subclass overrides it.
        if (getAppPresenter() != null) {
            getAppPresenter().destroy();
        }
        if (mUnBinder != null) {
            mUnBinder.unbind();
            // Clearing the reference makes a later onDestroy skip unbind, because a ButterKnife
            // binding throws if it is unbound twice.
            mUnBinder = null;
        }
    }

    protected IAppPresenter getAppPresenter() {
        return null;
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, so this is null before the fragment is attached and after
        // it is detached.
        return super.getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog has been created, so its window can be adjusted here; the
        // checks skip the case where no dialog or window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            onCreateWindowAttr(getDialog(), getDialog().getWindow());
        }
    }

    protected void onCreateWindowAttr(Dialog dialog, @NonNull Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mOnDismissListener != null) {
            // The external listener runs before super.onDismiss and receives this fragment's own
            // dialog rather than the dialog argument.
            mOnDismissListener.onDismiss(getDialog());
        }
        super.onDismiss(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DefaultDialog(getContext());
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
