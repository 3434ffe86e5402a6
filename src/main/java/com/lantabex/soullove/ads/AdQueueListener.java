/*
 * Appends each loaded ad to AdManager's queue; skip unregisters and close re-registers this
 * listener with AdCallbackRegistry.
 */
package com.lantabex.soullove.ads;

final class AdQueueListener implements AdHelper.AdCallback {
    @Override
    public void onResult(Object ad) {
        AdManager.getInstance().enqueueAd(ad);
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
