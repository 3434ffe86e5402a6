package com.lantabex.soullove.ads;

/**
 * Adds no members of its own. It only names the type that showCachedExitAd accepts.
 */
public interface InterstitialAdListener extends com.facebook.ads.InterstitialAdListener {
}
