package com.lantabex.soullove.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lantabex.soullove.utils.LogUtil;

/**
 * As in FacebookInterstitialListener, a failure calls onSkip; unlike there, a loaded ad is also
 * kept as the pending ad.
 */
final class FacebookPreloadListener implements InterstitialAdListener {
    final String placement;
    final AdHelper.AdCallback callback;
    final com.facebook.ads.InterstitialAd interstitialAd;

    FacebookPreloadListener(String placement, AdHelper.AdCallback callback, com.facebook.ads.InterstitialAd interstitialAd) {
        this.placement = placement;
        this.callback = callback;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        LogUtil.log("AdHelperInterstitialAd", placement + "onAdFailedToLoad----->" + adError.getErrorCode());
        // The error is only logged locally, not sent to the server.
        callback.onSkip();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LogUtil.log("AdHelperInterstitialAd", placement + "onAdLoaded----->");
        // The callback runs before the ad is stored as pending, so code inside onResult still sees
        // AdManager's previous pending ad.
        callback.onResult(interstitialAd);
        // Overwrites any earlier pending ad; this listener does not clear it on dismissal.
        AdManager.getInstance().setPendingAd(interstitialAd);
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
        LogUtil.log("AdHelperInterstitialAd", placement + "onAdClosed----->");
        callback.onClose();
    }


}
