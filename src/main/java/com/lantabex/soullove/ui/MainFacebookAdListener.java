/*
 * Passes Facebook Audience Network interstitial events to the main activity.
 */
package com.lantabex.soullove.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * onError, onAdLoaded and onInterstitialDisplayed call setupTabs, so tabs appear either way; the other callbacks do nothing.
 */
class MainFacebookAdListener implements com.facebook.ads.InterstitialAdListener {
    final MainActivity activity;

    MainFacebookAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.setupTabs();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // When a loaded ad is then shown, setupTabs runs twice: once here and again in
        // onInterstitialDisplayed.
        activity.setupTabs();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        activity.setupTabs();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}
