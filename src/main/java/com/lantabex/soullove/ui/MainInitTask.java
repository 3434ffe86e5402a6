/*
 * A Runnable for the main activity that asks AdHelper to show the other ad and then the exit ad,
 * in that order.
 */
package com.lantabex.soullove.ui;

import com.lantabex.soullove.ads.AdHelper;

class MainInitTask implements Runnable {
    final MainActivity activity;

    MainInitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdHelper.showOtherAd();
        AdHelper.showExitAd();
    }
}
