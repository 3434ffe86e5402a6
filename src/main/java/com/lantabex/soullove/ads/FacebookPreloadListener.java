package com.lantabex.soullove.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lantabex.soullove.utils.LogUtil;

/**
 * Unlike FacebookInterstitialListener, a failure calls onSkip and a loaded ad is also kept as the
 * pending ad.
 */
final class FacebookPreloadListener implements InterstitialAdListener {
    final String placement;
    final AdManager2.AdCallback callback;
    final com.facebook.ads.o interstitialAd;

    FacebookPreloadListener(String placement, AdManager2.AdCallback callback, com.facebook.ads.o interstitialAd) {
        this.placement = placement;
        this.callback = callback;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        LogUtil.log("AdHelperInterstitialAd", placement + "onAdFailedToLoad----->" + adError.a());
        // With AdLoadListener or AdQueueListener as the callback, onSkip unregisters them.
        callback.onSkip();
    }

    @Override
    public void a(Ad ad) {
        LogUtil.log("AdHelperInterstitialAd", placement + "onAdLoaded----->");
        // The callback runs before setPendingAd, so during onResult the previous pending ad is
        // still set.
        callback.onResult(interstitialAd);
        AdManager.getInstance().setPendingAd(interstitialAd);
    }


    @Override
    public void b(Ad ad) {
        LogUtil.log("showFacebookScreenAd", "onAdClicked");
    }

    @Override
    public void c(Ad ad) {
        LogUtil.log("showFacebookScreenAd", "onLoggingImpression");
    }

    @Override
    public void d(Ad ad) {
        LogUtil.log("showFacebookScreenAd", "onInterstitialDisplayed");
    }

    @Override
    public void e(Ad ad) {
        LogUtil.log("AdHelperInterstitialAd", placement + "onAdClosed----->");
        callback.onClose();
    }


}
