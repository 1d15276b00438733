package com.renrato.app_dbc1.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: while it runs the button shows the seconds left and cannot be clicked again; when
 * it ends the button reads "重新获取" and is clickable.
 */
public class TimeCount extends CountDownTimer {

    private final TextView button;

    /**
     * @param button            the "获取验证码" view that started the request
     * @param millisInFuture    the whole countdown, e.g. 60000
     * @param countDownInterval the tick, e.g. 1000
     */
    public TimeCount(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setEnabled(false);
        // CountDownTimer ticks a little before each whole second, so round up: 59999 ms shows 60.
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setEnabled(true);
        button.setClickable(true);
    }
}
