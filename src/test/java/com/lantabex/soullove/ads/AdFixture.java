/*
 * Base class for the ad loading tests. Before each test it starts the server and prepares the
 * phone. It also saves the user id "loading", which the tests use to look up events, and an index
 * with ads turned on. The callback appends "close", "result" or "skip" to answers, so a test can
 * compare the whole sequence as a string such as "[skip, skip]".
 */
package com.lantabex.soullove.ads;

import android.content.Context;

import com.lantabex.soullove.AppHost;
import com.lantabex.soullove.utils.PrefsManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** What the ad loading tests share: the server stand-in, a user, an index with ads on, and a callback that notes its answers. */
abstract class AdFixture {
    final Context context = RuntimeEnvironment.getApplication();
    final List<String> answers = new ArrayList<>();
    final AdHelper.AdCallback callback = new AdHelper.AdCallback() {
        @Override public void onClose() { answers.add("close"); }
        @Override public void onResult(Object ad) { answers.add("result"); }
        @Override public void onSkip() { answers.add("skip"); }
    };
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        AppHost.preparePhone();
        PrefsManager.getInstance().saveUserId("loading");
        AdRulesTest.saveIndex("{\"show_ad\":1,\"ad_interstitial\":1,\"ad_native\":1,\"native\":[\"YOUR-SPLASH-AD-ID\"],\"url\":\"http://api.soullove.example\"}");
    }
}
