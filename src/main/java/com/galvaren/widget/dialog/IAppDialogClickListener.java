package com.galvaren.widget.dialog;

/**
 * 对话框按钮点击回调；which 为 DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE
 */
public interface IAppDialogClickListener {

    void onClick(IAppDialog dialog, int which);
}
