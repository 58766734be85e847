package com.galvaren.widget.dialog;

/**
 * 应用内对话框的最小接口
 */
public interface IAppDialog {

    void dismiss();

    void show();
}
