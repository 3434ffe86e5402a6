package com.lantabex.soullove.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.lantabex.soullove.ads.AdCallbacks;
import com.lantabex.soullove.ads.InterstitialAdListener;

/**
 * e() opens the exit dialog; every other callback hands this listener and the ad to AdCallbacks.
 */
class MainAdCallback implements InterstitialAdListener {
    final MainActivity activity;

    MainAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(Ad ad) {
        activity.showExitDialog();
    }

    @Override
    public void a(Ad ad) {
        AdCallbacks.unbindListener(this, ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdCallbacks.bindListenerWithAd(this, ad, adError);
    }

    @Override
    public void b(Ad ad) {
        AdCallbacks.onInterstitialLoaded(this, ad);
    }

    @Override
    public void c(Ad ad) {
        AdCallbacks.onAdClicked(this, ad);
    }

    @Override
    public void d(Ad ad) {
        AdCallbacks.onAdShown(this, ad);
    }
}
