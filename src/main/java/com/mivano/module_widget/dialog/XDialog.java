/*
 * An AlertDialog whose show(DialogModel) inflates the widget_dialog_wallet layout, fills its
 * title, hint and confirm texts from the model, makes the confirm text dismiss the dialog, and
 * then shows it. The constructors only forward to AlertDialog, so the content exists only after
 * show(DialogModel) has been called.
 */
package com.mivano.module_widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivano.module_widget.R;

public class XDialog extends AlertDialog {

    public XDialog(Context context) {
        super(context);
    }

    public XDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public XDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void show(DialogModel o) {

        // Inflated with a null parent, so layout params declared on the layout's root are not
        // applied.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.widget_dialog_wallet, null, false);

        ImageView iv = v.findViewById(R.id.iv_top);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvHint = v.findViewById(R.id.tv_hint);
        TextView tvConfirm = v.findViewById(R.id.tv_confirm);

        tvTitle.setText(o.title);
        tvHint.setText(o.hint);
        tvConfirm.setText(o.confirm);
        // Tapping the confirm text only dismisses the dialog; no result is passed back to the
        // caller.
        tvConfirm.setOnClickListener(v1 -> dismiss());


        // The view is set before super.show() so the dialog builds with it.
        this.setView(v);
        super.show();
    }

    /**
     * Holds the three strings that show copies into the title, hint and confirm views.
     */
    public static class DialogModel {
        public String title;
        public String hint;
        public String confirm;

        public DialogModel(String title, String hint, String confirm) {
            this.title = title;
            this.hint = hint;
            this.confirm = confirm;
        }
    }

}
