package com.lantabex.soullove.ads;

import com.facebook.ads.Ad;

/**
 * Every method here has an empty body, so calling one has no effect.
 */
public final class AdCallbacks {

    public static void isAdLoaded(final InterstitialAdListener listener, Ad splashInterstitialAd) {
    }

    public static void onInterstitialLoaded(InterstitialAdListener listener, Ad splashInterstitialAd) {

    }

    public static void bindListenerWithAd(InterstitialAdListener listener, Ad interstitialAd, com.facebook.ads.AdError adError) {
    }

    public static void onAdShown(InterstitialAdListener listener, Ad interstitialAd) {
    }

    public static void unbindListener(InterstitialAdListener listener, Ad interstitialAd) {
    }

    public static void onAdClicked(InterstitialAdListener listener, Ad interstitialAd) {
    }
}
