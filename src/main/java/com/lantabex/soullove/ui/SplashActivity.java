/*
 * Drives the startup screen through callbacks from SplashPresenter. initData asks for the API
 * config. onIndexLoaded then either registers the device by its Android ID or shows a
 * non-cancelable load failure dialog. onUserIdLoaded stores the user id and starts both a 5000 ms
 * countdown ticking every 1000 ms and the full-screen ad load. The timer and the ad callback are
 * both given this activity, and tryNavigateToMain decides when to leave.
 */
package com.lantabex.soullove.ui;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.lantabex.soullove.R;
import com.lantabex.soullove.ads.AdHelper;
import com.lantabex.soullove.ui.base.BaseActivity;
import com.lantabex.soullove.ui.presenter.SplashPresenter;
import com.lantabex.soullove.ui.view.LoadingView;
import com.lantabex.soullove.utils.PrefsManager;

/**
 * Loads the index, registers the device, then counts down while the splash ad is asked for; the
 * main screen opens once the countdown has ended or the ad has answered.
 */
public class SplashActivity extends BaseActivity<SplashPresenter, LoadingView> implements LoadingView {
    TextView time;
    /**
     * adDone and timerDone are the two ways to leave; navigating makes the move to MainActivity
     * happen only once.
     */
    boolean adDone;
    boolean navigating;
    boolean timerDone;

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        time = findViewById(R.id.time);
        getPresenter().loadApiConfig();
    }

    @Override
    public void onIndexLoaded(boolean success) {
        if (success) {
            getPresenter().registerDevice(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.load_fail)
                    .setPositiveButton(R.string.confirm, new SplashExitDialogListener(this))
                    .setCancelable(false)
                    .create().show();
        }
    }

    @Override
    public void onUserIdLoaded(String userId) {
        PrefsManager.getInstance().saveUserId(userId);
        new SplashCountDownTimer(this, 5000, 1000).start();
        AdHelper.loadFullScreenAd(new SplashAdCallback(this));
    }

    void tryNavigateToMain() {
        // Example: with the timer done and the ad still pending, the call passes. A second call
        // then stops at navigating, so MainActivity is never started twice.
        if (navigating || !(timerDone || adDone)) {
            return;
        }
        navigating = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showLoading(boolean msg) {
    }

    @Override
    public void showError(String errorMsg) {
    }
}
