package com.bramerel.basic.module.utils;

import android.os.CountDownTimer;

import com.bramerel.basic.ISendSmsView;

/**
 * Counts 60 seconds down after an SMS code was sent, telling the view each second.
 */
public class SMSCountDownTimer extends CountDownTimer {

    private ISendSmsView mView;

    public SMSCountDownTimer() {
        super(60000, 1000);
    }

    public void start(ISendSmsView view) {
        mView = view;
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mView != null) {
            int second = (int) Math.round(millisUntilFinished / 1000.0);
            mView.onSmsCountDown(second, second + "s");
        }
    }

    @Override
    public void onFinish() {
        if (mView != null) {
            mView.onSmsCountDownFinish();
        }
    }

    /**
     * Stops the count without telling the view; onFinish() tells it.
     */
    public void finish() {
        cancel();
    }
}
