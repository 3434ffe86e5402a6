/*
 * Groups static hooks for interstitial ad events, each taking the listener and the ad, plus an
 * AdError for onError. Every method body is empty, so each call changes no state and returns at
 * once.
 */
package com.lantabex.soullove.ads;

import com.facebook.ads.Ad;

public final class AdCallbacks {

    public static void isAdLoaded(final InterstitialAdListener listener, Ad interstitialAd) {
    }

    public static void onAdClicked(InterstitialAdListener listener, Ad interstitialAd) {

    }

    public static void onError(InterstitialAdListener listener, Ad interstitialAd, com.facebook.ads.AdError adError) {
    }

    public static void onInterstitialDisplayed(InterstitialAdListener listener, Ad interstitialAd) {
    }

    public static void onAdLoaded(InterstitialAdListener listener, Ad interstitialAd) {
    }

    public static void onLoggingImpression(InterstitialAdListener listener, Ad interstitialAd) {
    }
}
