/*
 * A loading dialog built on AbsWindowDialog with a String payload: createContextView inflates the
 * dialog_loading layout for the given parent and writes the text into its tv view, and the view it
 * returns becomes the dialog's content.
 */
package com.mivano.module_widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivano.module_widget.R;

public class LoadingDialog extends AbsWindowDialog<String> {

    public LoadingDialog(Context context, int type) {
        super(context, type);
    }

    public LoadingDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    protected View createContextView(ViewGroup frameLayout, String text) {
        // attachToRoot is false, so the parent only supplies layout params and the returned view
        // is not yet added to frameLayout.
        View contextView = LayoutInflater
                .from(frameLayout.getContext())
                .inflate(R.layout.dialog_loading, frameLayout, false);

        TextView tv = contextView.findViewById(R.id.tv);
        tv.setText(text);

        return contextView;
    }
}
