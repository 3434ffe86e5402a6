package com.lantabex.soullove.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * onError and a() both call setupTabs, so tabs appear either way; the other callbacks do nothing.
 */
class MainFacebookAdListener implements com.facebook.ads.q {
    final MainActivity activity;

    MainFacebookAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.setupTabs();
    }

    @Override
    public void a(Ad ad) {
        activity.setupTabs();
    }

    @Override
    public void b(Ad ad) {

    }

    @Override
    public void c(Ad ad) {

    }

    @Override
    public void d(Ad ad) {

    }

    @Override
    public void e(Ad ad) {

    }
}
