/*
 * Checks AdManager's show and count rules against the counts that PrefsManager keeps. Before each
 * test, setUp starts AppHost's server, prepares the phone, saves the user id "rules" and saves an
 * index with show_ad and ad_interstitial at 1. The tests cover daily view and click caps per ad
 * kind, errors that don't count, the server click cap, shuffled position rounds and the order of
 * the ad queue.
 */
package com.lantabex.soullove.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.lantabex.soullove.AppHost;
import com.lantabex.soullove.bean.Index;
import com.lantabex.soullove.utils.PrefsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdManager's rules over the counts that PrefsManager keeps. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private final AdManager ads = AdManager.getInstance();

    /**
     * Gson maps the JSON keys onto Index's fields and drops keys that Index doesn't map, so a
     * misspelt key leaves that field at its default.
     */
    static void saveIndex(String json) {
        PrefsManager.getInstance().saveIndex(new Gson().fromJson(json, Index.class));
    }

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        AppHost.preparePhone();
        PrefsManager.getInstance().saveUserId("rules");
        saveIndex("{\"show_ad\":1,\"ad_interstitial\":1,\"native\":[],\"url\":\"http://api.soullove.example\"}");
    }

    /** As if the day were another: the stored day is not today, and the start resets the counts. */
    private static void nextDay() {
        // The file name "mysp" and the key "time" must be the ones PrefsManager reads for the
        // stored day. apply updates the in-memory preferences at once, so the resetDailyCounts
        // call on the next line already sees the changed day.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysp", Context.MODE_PRIVATE).edit().putInt("time", 1).apply();
        PrefsManager.getInstance().resetDailyCounts();
    }

    /**
     * Logs cap events of one kind and asserts that canShow allows each of them and refuses the
     * next. For example, banner views with cap 10 pass checks 0 through 9, and the check after the
     * 10th logged view is false.
     */
    private void reachCap(String kind, int isClick, int cap, BooleanSupplier canShow) {
        for (int i = 0; i < cap; i++) {
            assertTrue(kind + " " + i, canShow.getAsBoolean());
            ads.logAdEvent(kind, "rules", "unit", isClick);
        }
        assertFalse(kind + " at its cap", canShow.getAsBoolean());
    }

    @Test
    public void eachKindsDailyCapBlocksTheNextAdUntilANewDay() {
        // Each row holds the kind, its daily view cap, its daily click cap and its check. Banner
        // allows 10 views or 2 clicks, native 5 or 1, and interstitial 15 or 7.
        Object[][] kinds = {
                {"banner", 10, 2, (BooleanSupplier) ads::canShowBanner},
                {"native", 5, 1, (BooleanSupplier) ads::canShowNative},
                {"interstitial", 15, 7, (BooleanSupplier) ads::canShowInterstitial}};
        for (Object[] kind : kinds) {
            BooleanSupplier canShow = (BooleanSupplier) kind[3];
            reachCap((String) kind[0], 0, (Integer) kind[1], canShow);
            // A reset on the same stored day must keep the count, so the kind stays blocked.
            PrefsManager.getInstance().resetDailyCounts();
            assertFalse("the same day keeps the counts", canShow.getAsBoolean());
            // After the day changes, the view count starts again from zero, so the click run below
            // shows that clicks have a cap of their own.
            nextDay();
            reachCap((String) kind[0], 1, (Integer) kind[2], canShow);
            // Clears the click count so the next kind in the table starts from zero counts.
            nextDay();
        }
    }

    @Test
    public void errorsArePostedWithoutCounting() {
        // The last two arguments are passed as they are. The test only asserts that an error
        // leaves both the banner view count and the banner click count at zero.
        ads.logAdError("banner", "rules", "unit", 0, 3);
        assertEquals(0, PrefsManager.getInstance().getBannerCount());
        assertEquals(0, PrefsManager.getInstance().getBannerClick());
    }

    @Test
    public void moreThanTwoClicksOnTheServerBlockEveryAd() {
        // With show_ad at 0, isCapReached must still turn on the stored click count alone: 2 is
        // not over the cap, but 3 is.
        saveIndex("{\"show_ad\":0,\"native\":[],\"url\":\"http://api.soullove.example\"}");
        PrefsManager.getInstance().saveClick(2);
        assertFalse(ads.isCapReached());
        PrefsManager.getInstance().saveClick(3);
        assertTrue(ads.isCapReached());
        // A pending ad is set so that the two show calls can fail only because of the cap, not for
        // want of an ad. The null arguments must go unused on this path.
        ads.setPendingAd(new Object());
        assertFalse(AdHelper.showCachedInterstitialAd(null, null));
        assertFalse(AdHelper.showCachedExitAd(null, null));
        List<String> answers = new ArrayList<>();
        // While the cap holds, the callback must get onSkip exactly once, and neither onResult nor
        // onClose.
        AdHelper.loadFullScreenAd(new AdHelper.AdCallback() {
            @Override public void onClose() { answers.add("close"); }
            @Override public void onResult(Object ad) { answers.add("result"); }
            @Override public void onSkip() { answers.add("skip"); }
        });
        assertEquals(Arrays.asList("skip"), answers);
        // Clears the pending ad so that it does not reach the other tests.
        ads.setPendingAd(null);
    }

    @Test
    public void positionsComeInShuffledRoundsOfFour() {
        // Eleven ids are enough to find two whole rounds, because up to three leading ids may
        // finish a round begun by earlier calls. For example, if ids 0 and 1 end an earlier round,
        // start 2 matches ids 2 to 5 and ids 6 to 9 against {17, 18, 19, 20}.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < 11; i++) ids.add(ads.nextPosId());
        HashSet<Integer> round = new HashSet<>(Arrays.asList(17, 18, 19, 20));
        boolean aligned = false;
        for (int start = 0; start < 4 && !aligned; start++) {
            aligned = new HashSet<>(ids.subList(start, start + 4)).equals(round)
                    && new HashSet<>(ids.subList(start + 4, start + 8)).equals(round);
        }
        assertTrue(ids.toString(), aligned);
    }

    @Test
    public void theQueueHandsAdsOutFirstInFirstOut() {
        // Empties whatever earlier calls left in the queue, so the size check below counts only
        // these two ads.
        while (ads.dequeueAd() != null) { }
        ads.enqueueAd("first");
        ads.enqueueAd("second");
        assertEquals(2, ads.getQueueSize());
        assertEquals("first", ads.dequeueAd());
        assertEquals("second", ads.dequeueAd());
        assertNull(ads.dequeueAd());
    }
}
