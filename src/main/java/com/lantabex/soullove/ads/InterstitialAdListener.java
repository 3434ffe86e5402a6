package com.lantabex.soullove.ads;

/**
 * Adds no members of its own. It only names the type that showCachedRewardedAd accepts.
 */
public interface InterstitialAdListener extends com.facebook.ads.InterstitialAdListener {
}
