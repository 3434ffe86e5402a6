/*
 * Connects a Google interstitial for one position to an AdHelper.AdCallback and to AdManager's
 * reporting: load passes the ad on, close calls onClose, and opening and clicking are logged as a
 * show and a click under type "interstitial", which AdManager counts toward the full-screen limits
 * that canShowInterstitial checks.
 */
package com.lantabex.soullove.ads;

import com.google.android.gms.ads.AdListener;
import com.lantabex.soullove.utils.LogUtil;

final class GoogleInterstitialListener extends AdListener {
    final int adPosition;
    final AdHelper.AdCallback callback;
    final com.google.android.gms.ads.InterstitialAd interstitialAd;
    final String placement;
    final AdConfig.AdUnit adInfo;

    GoogleInterstitialListener(int adPosition, AdHelper.AdCallback callback, com.google.android.gms.ads.InterstitialAd interstitialAd, String placement, AdConfig.AdUnit adInfo) {
        this.adPosition = adPosition;
        this.callback = callback;
        this.interstitialAd = interstitialAd;
        this.placement = placement;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdClosed() {
        LogUtil.log("AdHelperInterstitialAd", adPosition + "onAdClosed----->");
        callback.onClose();
    }

    /**
     * The failure goes to the server, and the callback gets onSkip.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Code to be executed when an ad request fails.
        LogUtil.log("AdHelperInterstitialAd", adPosition + "onAdFailedToLoad----->" + errorCode);
        // The error is sent before onSkip, so the report goes out even if the callback throws.
        AdManager.getInstance().logAdError("interstitial", placement, adInfo.adUnitId, 0, errorCode);
        callback.onSkip();
    }

    @Override
    public void onAdLoaded() {
        LogUtil.log("AdHelperInterstitialAd", adPosition + "onAdLoaded----->");
        callback.onResult(interstitialAd);
    }


    @Override
    public void onAdClicked() {
        super.onAdClicked();
        LogUtil.log("AdHelperInterstitialAd", adPosition + "onAdClicked----->");
        AdManager.getInstance().logAdEvent("interstitial", placement, adInfo.adUnitId, 1);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        LogUtil.log("AdHelperInterstitialAd", adPosition + "onAdOpened----->");
        // Opening, not loading, counts as a show, so a loaded ad that is never displayed adds
        // nothing.
        AdManager.getInstance().logAdEvent("interstitial", placement, adInfo.adUnitId, 0);
    }
}
