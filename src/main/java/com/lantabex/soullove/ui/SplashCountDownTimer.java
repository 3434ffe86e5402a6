/*
 * The splash screen countdown. Each tick shows the remaining whole seconds. When it finishes it
 * shows 0s, marks the timer done and tries to navigate.
 */
package com.lantabex.soullove.ui;

import android.os.CountDownTimer;

class SplashCountDownTimer extends CountDownTimer {
    final SplashActivity activity;

    SplashCountDownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Any exception is printed and swallowed, so the callback never throws.
        try {
            activity.time.setText("0s");
            // timerDone is set first so it is already true when navigation is attempted.
            activity.timerDone = true;
            activity.tryNavigateToMain();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // Division truncates, e.g. 2999 ms shows as 2s.
            int seconds = (int) millisUntilFinished / 1000;
            activity.time.setText(seconds + "s");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
