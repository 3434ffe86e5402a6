/*
 * Makes the main activity build its tabs when an AdMob ad either fails to load or opens, so tabs
 * get set up in both cases.
 */
package com.lantabex.soullove.ui;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.setupTabs();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        activity.setupTabs();
    }

}
