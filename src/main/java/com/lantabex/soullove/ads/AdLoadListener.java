/*
 * Stores each loaded ad as AdManager's current ad; skip unregisters and close re-registers this
 * listener with AdCallbackRegistry.
 */
package com.lantabex.soullove.ads;

final class AdLoadListener implements AdHelper.AdCallback {
    @Override
    public void onResult(Object ad) {
        AdManager.getInstance().setCurrentAd(ad);
    }

    @Override
    public void onSkip() {
        AdCallbackRegistry.unregisterCallback(this);
    }

    @Override
    public void onClose() {
        AdCallbackRegistry.registerCallback(this);
    }
}
