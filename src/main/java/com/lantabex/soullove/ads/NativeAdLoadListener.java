/*
 * Reports a Google native ad's lifecycle under type "native" to AdManager: a load counts as a
 * show, opening counts as a click and hides the container, and a failure is sent with its error
 * code.
 */
package com.lantabex.soullove.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

final class NativeAdLoadListener extends AdListener {
    final String placement;
    final AdConfig.AdUnit adInfo;
    final ViewGroup adContainer;

    NativeAdLoadListener(String placement, AdConfig.AdUnit adInfo, ViewGroup adContainer) {
        this.placement = placement;
        this.adInfo = adInfo;
        this.adContainer = adContainer;
    }

    /**
     * Only calls super. Clicks are logged in onAdOpened().
     */
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // 点击
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdManager.getInstance().logAdError("native", placement, adInfo.adUnitId, 0, errorCode);
    }

    @Override
    public void onAdLoaded() {
        // Unlike the banner and interstitial listeners, a show is counted on load, and
        // canShowNative is not consulted here.
        super.onAdLoaded();
        // 曝光
        AdManager.getInstance().logAdEvent("native", placement, adInfo.adUnitId, 0);
    }

    @Override
    public void onAdOpened() {
        //移除广告并记录点击
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
        AdManager.getInstance().logAdEvent("native", placement, adInfo.adUnitId, 1);
    }
}
