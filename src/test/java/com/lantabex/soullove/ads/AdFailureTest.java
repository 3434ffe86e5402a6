/*
 * Runs native and splash ad loads through the real SDKs, where every load fails, and checks what
 * the app does around those failures. The native test waits for the failed load's error event. It
 * then drives UnifiedNativeListener and NativeAdLoadListener with a mocked ad to check the filled
 * layout and the counters. The splash test rewrites the saved index before each loadFullScreenAd
 * call and reads the callback's answers and the server's splash errors. Both tests rely on
 * AdFixture's server, its "loading" user and its callback.
 */
package com.lantabex.soullove.ads;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lantabex.soullove.AppHost;
import com.lantabex.soullove.utils.PrefsManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Loads through the real SDKs end in their failure callbacks, as no ad service answers here. Google's
 * SDK fails its loads after about 60 s of the clock, and only in a JVM where no load of an earlier
 * test is left pending (surefire runs each test class in a JVM of its own).
 */
@RunWith(RobolectricTestRunner.class)
public class AdFailureTest extends AdFixture {
    @Test
    public void nativeRowAsksGoogleAndFillsItsLayoutWithTheLoadedAd() throws Exception {
        FrameLayout row = new FrameLayout(context);
        AdHelper.showClassifyContentAd(6, row);
        // The load for position 6 must fail in Google's SDK and leave exactly one error event for
        // the site "classify 1 content".
        AppHost.waitFor("the failed load's event", Duration.ofMillis(500), () -> AdEventsTest.errors(server, "loading", "classify 1 content") == 1);

        UnifiedNativeAd ad = mock(UnifiedNativeAd.class);
        when(ad.getHeadline()).thenReturn("Headline");
        when(ad.getCallToAction()).thenReturn("Open");
        // A mocked ad fills the row without any network. The mock returns null for body and icon,
        // so those views are expected to be INVISIBLE and GONE.
        new UnifiedNativeListener(context, row).onUnifiedNativeAdLoaded(ad);
        UnifiedNativeAdView view = (UnifiedNativeAdView) row.getChildAt(0);
        assertEquals("Headline", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals("Open", ((Button) view.getCallToActionView()).getText().toString());
        assertEquals(View.INVISIBLE, view.getBodyView().getVisibility());
        assertEquals(View.GONE, view.getIconView().getVisibility());

        NativeAdLoadListener listener = new NativeAdLoadListener("classify 1 content", AdConfig.getInstance().getAdUnit(6), row);
        listener.onAdLoaded();
        assertEquals(1, PrefsManager.getInstance().getNativeCount());
        // Opening the ad hides and empties the row and counts one native click.
        listener.onAdOpened();
        assertEquals(View.GONE, row.getVisibility());
        assertEquals(0, row.getChildCount());
        assertEquals(1, PrefsManager.getInstance().getNativeClick());
    }

    @Test
    public void splashAdSkipsWithoutIdsAndGoesToTheNetworkItsIdNames() throws Exception {
        // With show_ad 0, or with an empty native list, loadFullScreenAd answers skip straight
        // away without loading anything.
        AdRulesTest.saveIndex("{\"show_ad\":0,\"ad_interstitial\":1,\"native\":[\"A\"],\"url\":\"http://api.soullove.example\"}");
        AdHelper.loadFullScreenAd(callback);
        AdRulesTest.saveIndex("{\"show_ad\":1,\"ad_interstitial\":1,\"native\":[],\"url\":\"http://api.soullove.example\"}");
        AdHelper.loadFullScreenAd(callback);
        assertEquals("[skip, skip]", answers.toString());

        // An id in the underscore form goes to Audience Network, whose failure answers skip
        // without logging a splash error. The hyphen form goes to Google's SDK, whose failure logs
        // one.
        AdRulesTest.saveIndex("{\"show_ad\":1,\"ad_interstitial\":1,\"native\":[\"YOUR_SPLASH_PLACEMENT_ID\"],\"url\":\"http://api.soullove.example\"}");
        AdHelper.loadFullScreenAd(callback);
        AppHost.waitFor("Audience Network's failure", () -> answers.size() == 3);
        assertEquals(0, AdEventsTest.errors(server, "loading", "splash"));

        AdRulesTest.saveIndex("{\"show_ad\":1,\"ad_interstitial\":1,\"native\":[\"YOUR-SPLASH-AD-ID\"],\"url\":\"http://api.soullove.example\"}");
        AdHelper.loadFullScreenAd(callback);
        AppHost.waitFor("Google's failure", Duration.ofMillis(500), () -> answers.size() == 4 && AdEventsTest.errors(server, "loading", "splash") == 1);
        assertEquals("[skip, skip, skip, skip]", answers.toString());
    }

}
