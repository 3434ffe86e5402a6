/*
 * Bridges a Facebook interstitial's events for one ad position to an AdHelper.AdCallback: a loaded
 * ad is handed over as the result and dismissal becomes onClose. Click, impression and display
 * events are only logged locally, and unlike GoogleInterstitialListener nothing here is reported
 * through AdManager, so these events add nothing to its show or click counters.
 */
package com.lantabex.soullove.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lantabex.soullove.utils.LogUtil;

/**
 * Load, error and close reach the callback: an error is logged and reported as onSkip.
 */
final class FacebookInterstitialListener implements InterstitialAdListener {
    final int adPosition;
    final AdHelper.AdCallback callback;
    final com.facebook.ads.InterstitialAd interstitialAd;


    FacebookInterstitialListener(int adPosition, AdHelper.AdCallback callback, com.facebook.ads.InterstitialAd interstitialAd) {
        this.adPosition = adPosition;
        this.callback = callback;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        LogUtil.log("AdHelperInterstitialAd", adPosition + "onAdFailedToLoad----->" + adError.getErrorCode());
        callback.onSkip();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LogUtil.log("AdHelperInterstitialAd", adPosition + "onAdLoaded----->");
        // Passes the InterstitialAd given at construction, not the Ad argument.
        callback.onResult(interstitialAd);
    }


    @Override
    public void onAdClicked(Ad ad) {
        LogUtil.log("showFacebookScreenAd", "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        LogUtil.log("showFacebookScreenAd", "onLoggingImpression");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        LogUtil.log("showFacebookScreenAd", "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        LogUtil.log("AdHelperInterstitialAd", adPosition + "onAdClosed----->");
        callback.onClose();
    }


}
