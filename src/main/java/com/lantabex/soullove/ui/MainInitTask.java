package com.lantabex.soullove.ui;

import com.lantabex.soullove.ads.AdManager2;

class MainInitTask implements Runnable {
    final MainActivity activity;

    MainInitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager2.showOtherAd();
        AdManager2.showExitAd();
    }
}
