package com.bramerel.basic;

/**
 * View of a screen that sends an SMS code and counts down before it can send again.
 */
public interface ISendSmsView extends IPresenterView {
    void onSmsSuccess();

    void onSmsFailed(String msg);

    void onSmsCountDown(int second, String text);

    void onSmsCountDownFinish();
}
