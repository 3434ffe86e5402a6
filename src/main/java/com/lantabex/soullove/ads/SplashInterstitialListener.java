/*
 * Handles a Google interstitial on the splash screen: it passes the loaded ad to the callback,
 * keeps it as AdManager's pending ad, and reports failures, openings and clicks with the site
 * fixed as "splash". Here the placement string fills the report's adId slot.
 */
package com.lantabex.soullove.ads;

import com.google.android.gms.ads.AdListener;
import com.lantabex.soullove.utils.LogUtil;

final class SplashInterstitialListener extends AdListener {
    final String placement;
    final AdHelper.AdCallback callback;
    final com.google.android.gms.ads.InterstitialAd interstitialAd;

    SplashInterstitialListener(String placement, AdHelper.AdCallback callback, com.google.android.gms.ads.InterstitialAd interstitialAd) {
        this.placement = placement;
        this.callback = callback;
        this.interstitialAd = interstitialAd;
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Code to be executed when an ad request fails.
        LogUtil.log("AdHelperInterstitialAdGP", placement + "onAdFailedToLoad----->" + errorCode);
        // onSkip runs before the error is sent, the reverse of GoogleInterstitialListener.
        callback.onSkip();
        AdManager.getInstance().logAdError("interstitial", "splash", placement, 0, errorCode);
    }

    @Override
    public void onAdClosed() {
        LogUtil.log("AdHelperInterstitialAdGP", placement + "onAdClosed----->");
        callback.onClose();
    }

    @Override
    public void onAdLoaded() {
        LogUtil.log("AdHelperInterstitialAdGP", placement + "onAdLoaded----->");
        callback.onResult(interstitialAd);
        // Set after the callback, so onResult still sees the previous pending ad.
        AdManager.getInstance().setPendingAd(interstitialAd);
    }


    @Override
    public void onAdClicked() {
        // Code to be executed when the user clicks on an ad.
        super.onAdClicked();
        LogUtil.log("AdHelperInterstitialAdGP", placement + "onAdClicked----->");
        AdManager.getInstance().logAdEvent("interstitial", "splash", placement, 1);

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        LogUtil.log("AdHelperInterstitialAdGP", placement + "onAdOpened----->");
        AdManager.getInstance().logAdEvent("interstitial", "splash", placement, 0);
    }
}
