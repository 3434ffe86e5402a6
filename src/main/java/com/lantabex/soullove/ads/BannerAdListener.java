/*
 * Tracks one banner AdView: on load it either tears the banner down, when AdManager's banner
 * limits are reached, or shows the container and counts a show; on open it tears the banner down
 * and counts a click. Load failures are reported with their error code.
 */
package com.lantabex.soullove.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.lantabex.soullove.utils.LogUtil;

final class BannerAdListener extends AdListener {
    final AdView adView;
    final ViewGroup adContainer;
    final View placeholderView;
    final ImageView leftImage;
    final ImageView rightImage;
    final String placement;
    final AdConfig.AdUnit adInfo;

    BannerAdListener(AdView adView, ViewGroup adContainer, View placeholderView, ImageView leftImage, ImageView rightImage, String placement, AdConfig.AdUnit adInfo) {
        this.adView = adView;
        this.adContainer = adContainer;
        this.placeholderView = placeholderView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.placement = placement;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdManager.getInstance().logAdError("banner", placement, adInfo.adUnitId, 0, errorCode);
    }

    @Override
    public void onAdLoaded() {
        LogUtil.log("AdHelperBannerAd", "onAdLoaded----->");
        // The limit is checked after loading, not before requesting, so a loaded banner over the
        // limit is destroyed and its container hidden.
        if (!AdManager.getInstance().canShowBanner()) {
            adView.destroy();
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.VISIBLE);
            // Raises the two images above the banner in the container's drawing order.
            leftImage.bringToFront();
            rightImage.bringToFront();
            AdManager.getInstance().logAdEvent("banner", placement, adInfo.adUnitId, 0);
        }
    }

    @Override
    public void onAdOpened() {
        // Opening the ad removes the banner before the click is logged.
        adView.destroy();
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
        AdManager.getInstance().logAdEvent("banner", placement, adInfo.adUnitId, 1);
    }

}
