/*
 * Offers static register and unregister calls for AdHelper.AdCallback objects; neither body does
 * anything.
 */
package com.lantabex.soullove.ads;

public final class AdCallbackRegistry {

    public static void registerCallback(AdHelper.AdCallback callback) {
    }

    public static void unregisterCallback(AdHelper.AdCallback callback) {
    }

}
