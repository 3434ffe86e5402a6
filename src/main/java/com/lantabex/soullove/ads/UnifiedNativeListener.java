/*
 * Inflates the native_ad_google layout for each loaded Google unified native ad, fills it through
 * AdHelper.populateNativeAdView and makes it the container's only child.
 */
package com.lantabex.soullove.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lantabex.soullove.R;

final class UnifiedNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Context context;
    final ViewGroup container;

    UnifiedNativeListener(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd unifiedNativeAd) {
        //信息流广告样式
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                .inflate(R.layout.native_ad_google, null);
        AdHelper.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing first means a newer ad replaces an older one rather than stacking.
        container.removeAllViews();
        container.addView(adView);
    }
}
