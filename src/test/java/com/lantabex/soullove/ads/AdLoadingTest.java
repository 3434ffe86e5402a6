/*
 * Drives the app's ad listeners directly after real SDK loads that fail. The tests check the
 * counters in PrefsManager, the interstitial queue in AdManager, the cached splash and exit ads,
 * and error events at the server. Each test builds the listener the app would and calls its
 * callbacks in the order an SDK would: loaded before opened or clicked, with a failure last. Later
 * assertions depend on that order.
 */
package com.lantabex.soullove.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lantabex.soullove.AppHost;
import com.lantabex.soullove.R;
import com.lantabex.soullove.ui.MainActivity;
import com.lantabex.soullove.utils.PrefsManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Loading and showing ads through the real SDKs. No ad service answers here, so loads end in the
 * SDKs' failure callbacks; a loaded, opened or clicked ad is told to the app's own listener as the
 * SDK would tell it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadingTest extends AdFixture {
    @Test
    public void bannerShowsInTheOrganicLayoutCountsAndCloses() throws Exception {
        FrameLayout container = new FrameLayout(context);
        // showUserInfoAd places the organic layout as the container's first child. The listener is
        // built over that layout's banner_info and banner_close views.
        AdHelper.showUserInfoAd(container);
        View organic = container.getChildAt(0);
        assertEquals(R.id.layout_organic_container, organic.getId());
        BannerAdListener listener = new BannerAdListener(new AdView(context), container, organic,
                organic.findViewById(R.id.banner_info), organic.findViewById(R.id.banner_close), "user info", AdConfig.getInstance().getAdUnit(1));
        listener.onAdLoaded();
        assertEquals(1, PrefsManager.getInstance().getBannerCount());
        // Close hides the whole container, not just the organic layout.
        organic.findViewById(R.id.banner_close).performClick();
        assertEquals(View.GONE, container.getVisibility());
        listener.onAdOpened();
        assertEquals(1, PrefsManager.getInstance().getBannerClick());
        // A load failure, even after the banner was shown, still sends one error event for the
        // "user info" site.
        listener.onAdFailedToLoad(2);
        AppHost.waitFor("the error event", () -> AdEventsTest.errors(server, "loading", "user info") == 1);
    }

    @Test
    public void interstitialsWaitInTheQueueForTheNextPlacement() throws Exception {
        // AdManager is a singleton, so its queue is drained first to let the size be counted from
        // 0.
        while (AdManager.getInstance().dequeueAd() != null) { }
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(AdConfig.getInstance().getAdUnit(17).adUnitId);
        ad.loadAd(new AdRequest.Builder().build());
        GoogleInterstitialListener listener = new GoogleInterstitialListener(17, new AdQueueListener(), ad, "other", AdConfig.getInstance().getAdUnit(17));
        // A loaded interstitial is queued rather than shown. showClassifyCutoverAd then takes it
        // out, moving the size from 1 to 0.
        listener.onAdLoaded();
        assertEquals(1, AdManager.getInstance().getQueueSize());
        AdHelper.showClassifyCutoverAd();
        assertEquals(0, AdManager.getInstance().getQueueSize());
        // Opening and clicking count one full-screen show and one full-screen click.
        listener.onAdOpened();
        listener.onAdClicked();
        assertEquals(1, PrefsManager.getInstance().getFullCount());
        assertEquals(1, PrefsManager.getInstance().getFullClick());
        listener.onAdFailedToLoad(3);
        AppHost.waitFor("the error event", () -> AdEventsTest.errors(server, "loading", "other") == 1);
    }

    @Test
    public void cachedAdsAreShownOnceOnTheMainScreenAndOnBack() {
        InterstitialAd splashAd = new InterstitialAd(context);
        splashAd.setAdUnitId("YOUR-SPLASH-AD-ID");
        splashAd.loadAd(new AdRequest.Builder().build());
        // A loaded splash ad answers result to the callback and is kept as the pending ad.
        new SplashInterstitialListener("YOUR-SPLASH-AD-ID", callback, splashAd).onAdLoaded();
        assertEquals("[result]", answers.toString());
        assertSame(splashAd, AdManager.getInstance().getPendingAd());
        List<String> told = new ArrayList<>();
        AdListener mainListener = new AdListener() {
            @Override public void onAdClosed() { told.add("closed"); }
        };
        // The cached ad is shown only once: the second call returns false.
        assertTrue(AdHelper.showCachedInterstitialAd(mainListener, null));
        assertFalse(AdHelper.showCachedInterstitialAd(mainListener, null));

        // The first exit call tells the listener closed straight away. After
        // AdLoadListener.onResult hands over splashAd, the call returns true without telling the
        // listener, and no current ad is left.
        assertTrue(AdHelper.showCachedExitAd(null, mainListener));
        assertEquals("[closed]", told.toString());
        new AdLoadListener().onResult(splashAd);
        assertTrue(AdHelper.showCachedExitAd(null, mainListener));
        assertNull(AdManager.getInstance().getCurrentAd());
        assertEquals("[closed]", told.toString());
    }

    @Test
    public void anAudienceNetworkSplashAdSetsUpTheTabsOnceDisplayed() {
        com.facebook.ads.InterstitialAd splashAd = mock(com.facebook.ads.InterstitialAd.class);
        // MainActivity shows the preloaded ad when it is created. The tabs go from 0 to 2 only
        // when onInterstitialDisplayed arrives through the listener captured from setAdListener.
        new FacebookPreloadListener("splash", callback, splashAd).onAdLoaded(splashAd);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ArgumentCaptor<com.facebook.ads.InterstitialAdListener> listener = ArgumentCaptor.forClass(com.facebook.ads.InterstitialAdListener.class);
        verify(splashAd).setAdListener(listener.capture());
        verify(splashAd).show();
        assertEquals(0, tabs.getTabCount());
        listener.getValue().onInterstitialDisplayed(splashAd);
        assertEquals(2, tabs.getTabCount());
    }
}
