/*
 * Adapts one interstitial ad's callbacks for the main screen. When the ad is dismissed, the
 * activity shows its exit dialog, so the user meets that dialog only after closing the ad.
 * Loading, error, click, impression and display events go to AdCallbacks' static handlers, which
 * receive this listener along with the ad.
 */
package com.lantabex.soullove.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.lantabex.soullove.ads.AdCallbacks;
import com.lantabex.soullove.ads.InterstitialAdListener;

/**
 * onInterstitialDismissed() opens the exit dialog; every other callback hands this listener and the ad to AdCallbacks.
 */
class MainFacebookExitAdListener implements InterstitialAdListener {
    /**
     * Held for the listener's whole life; only the dismissal callback uses it.
     */
    final MainActivity activity;

    MainFacebookExitAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.showExitDialog();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdCallbacks.onAdLoaded(this, ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdCallbacks.onError(this, ad, adError);
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdCallbacks.onAdClicked(this, ad);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdCallbacks.onLoggingImpression(this, ad);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        AdCallbacks.onInterstitialDisplayed(this, ad);
    }
}
