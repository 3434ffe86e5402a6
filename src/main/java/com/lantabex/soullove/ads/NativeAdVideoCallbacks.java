/*
 * Video lifecycle callbacks that AdHelper attaches to AdMob native ads reporting video content.
 */
package com.lantabex.soullove.ads;

/**
 * Overrides onVideoEnd() only to call super, so it adds no behaviour.
 */
final class NativeAdVideoCallbacks extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
