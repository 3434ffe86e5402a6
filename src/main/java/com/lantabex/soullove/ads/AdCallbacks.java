package com.lantabex.soullove.ads;

import com.facebook.ads.a_2;

/**
 * Every method here has an empty body, so calling one has no effect.
 */
public final class AdCallbacks {

    public static void isAdLoaded(final InterstitialAdListener listener, a_2 splashInterstitialAd) {
    }

    public static void onInterstitialLoaded(InterstitialAdListener listener, a_2 splashInterstitialAd) {

    }

    public static void bindListenerWithAd(InterstitialAdListener listener, a_2 interstitialAd, com.facebook.ads.b_2 adError) {
    }

    public static void onAdShown(InterstitialAdListener listener, a_2 interstitialAd) {
    }

    public static void onAdClicked(InterstitialAdListener listener, a_2 interstitialAd) {
    }
}
