/*
 * When the AdMob interstitial closes, this shows the main activity's exit dialog, so the exit
 * prompt comes after the ad.
 */
package com.lantabex.soullove.ui;

import com.google.android.gms.ads.AdListener;

class MainInterstitialAdListener extends AdListener {
    final MainActivity activity;

    MainInterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.showExitDialog();
    }
}
