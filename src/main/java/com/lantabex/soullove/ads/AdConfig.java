/*
 * Holds one shared ad configuration, created lazily through a holder class. init must run first:
 * it reads the AdMob application id from the app's manifest metadata, starts the Mobile Ads SDK,
 * resets daily counts and fills the frequency table and the position-to-unit map. Before init,
 * frequencies are all zero and every getAdUnit call returns null.
 */
package com.lantabex.soullove.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lantabex.soullove.utils.PrefsManager;

import java.util.HashMap;

public class AdConfig {
    // ad network id:
    //  1: FB Ads Network
    //  2: Admob Ads Network
    public class AdUnit {
        public int network;
        /*
             ad format id:
            1. Native
            2. Banner
            3. Interstitial
         */
        public int format;
        public String adUnitId;

        /**
         * Stores the three values as given, with no check that network or format matches one of
         * the listed ids.
         */
        public AdUnit(int network, int format, String adUnitId) {
            this.network = network;
            this.format = format;
            this.adUnitId = adUnitId;
        }
    }

    /**
     * The JVM initializes InstanceHolder on this first call, so the single instance is built once,
     * lazily and thread-safely.
     */
    public static AdConfig getInstance() {
        return AdConfig.InstanceHolder.instance;
    }

    private HashMap<Integer, AdUnit> adUnits = new HashMap<>();

    /**
     * Six slots, read through getFrequencies, which returns this same array, so a caller's writes
     * change the shared values.
     */
    private int[] frequencies = new int[6];

    public int[] getFrequencies() {
        return frequencies;
    }

    private AdConfig() {
    }

    /**
     * Returns null for any position without an entry, for example 3, since init only adds keys 1,
     * 2, 6, 7 and 17 to 20.
     */
    public AdUnit getAdUnit(int pos) {
        return adUnits.get(pos);
    }

    private static class InstanceHolder {
        private static final AdConfig instance = new AdConfig();
    }

    public void init(Context context) {

        // init admob
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo
                    (context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String apId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");

            // Initialize the Mobile Ads SDK.
            com.google.android.gms.ads.MobileAds.initialize(context, apId);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the SDK stays uninitialized, yet init still resets counts and fills both
            // tables below.
            e.printStackTrace();
        }
        PrefsManager.getInstance().resetDailyCounts();

        frequencies[0] = 10;
        frequencies[1] = 2;
        frequencies[2] = 5;
        frequencies[3] = 1;
        frequencies[4] = 15;
        frequencies[5] = 7;

        adUnits.put(1, new AdUnit(2, 2, "YOUR_AD_UNIT_ID_1"));
        adUnits.put(2, new AdUnit(2, 2, "YOUR_AD_UNIT_ID_2"));
        adUnits.put(6, new AdUnit(2, 1, "YOUR_AD_UNIT_ID_3"));                                            // native adv for classify1 content list
        adUnits.put(7, new AdUnit(2, 1, "YOUR_AD_UNIT_ID_3"));                                            // native adv for classify2 content list

        // Format 3 is interstitial, so positions 17 to 20 each get their own interstitial unit;
        // every entry here uses network 2.
        adUnits.put(17, new AdUnit(2, 3, "YOUR_AD_UNIT_ID_4"));
        adUnits.put(18, new AdUnit(2, 3, "YOUR_AD_UNIT_ID_5"));
        adUnits.put(19, new AdUnit(2, 3, "YOUR_AD_UNIT_ID_6"));
        adUnits.put(20, new AdUnit(2, 3, "YOUR_AD_UNIT_ID_7"));
    }
}
