/*
 * Callback contract that receives a dialog object of type T when that dialog is shown, cancelled
 * or dismissed.
 */
package com.mivano.module_widget.dialog;

public interface IWindowDialogCallback<T> {

    void onShowLintener(T dialog);

    void onCancelListener(T dialog);

    void onDismissListener(T dialog);

}
