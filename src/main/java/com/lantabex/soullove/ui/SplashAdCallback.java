/*
 * The splash screen's ad callback. A result or a skip marks the ad stage as done and tries to go
 * to the main screen. Closing the ad registers this same callback again with AdCallbackRegistry.
 */
package com.lantabex.soullove.ui;

import com.lantabex.soullove.ads.AdHelper.AdCallback;
import com.lantabex.soullove.ads.AdCallbackRegistry;

class SplashAdCallback implements AdCallback {
    final SplashActivity activity;

    SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object ad) {
        activity.adDone = true;
        // This check skips the call when navigation is already under way.
        if (!activity.navigating) {
            activity.tryNavigateToMain();
        }
    }

    @Override
    public void onSkip() {
        activity.adDone = true;
        if (!activity.navigating) {
            activity.tryNavigateToMain();
        }
    }

    @Override
    public void onClose() {
        AdCallbackRegistry.registerCallback(this);
    }
}
