/*
 * Checks the app's start-up configuration and how ad events reach the server. The first test reads
 * what app set-up left in AdConfig, OkGo and PrefsManager. The second points HttpClient at a local
 * HttpServer through AppHost.proxyTo, recording each request's headers and each callback. The
 * third logs clicks and an error through AdManager and reads them back from ApiServer with the
 * clicks and errors helpers. It then starts SplashActivity to see the click count restored from
 * the server.
 */
package com.lantabex.soullove.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lantabex.soullove.AppHost;
import com.lantabex.soullove.ui.SplashActivity;
import com.lantabex.soullove.ui.model.HttpClient;
import com.lantabex.soullove.utils.PrefsManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The app's set-up, its HTTP client, and the ad events that reach the server. */
@RunWith(RobolectricTestRunner.class)
public class AdEventsTest {
    /** Collects what a StringCallback is told. */
    static final class Answers implements HttpClient.StringCallback {
        /**
         * Each callback is appended in call order, either as "success:" plus the text or as
         * "error".
         */
        final List<String> got = new ArrayList<>();
        @Override public void onSuccess(String text) { got.add("success:" + text); }
        @Override public void onError() { got.add("error"); }
    }

    @Test
    public void setUpFillsTheRulesAndTheClient() {
        // getAdUnit looks units up by number. A number with no unit, such as 3, yields null rather
        // than a default.
        assertArrayEquals(new int[]{10, 2, 5, 1, 15, 7}, AdConfig.getInstance().getFrequencies());
        assertEquals(3, AdConfig.getInstance().getAdUnit(17).format);
        assertEquals(2, AdConfig.getInstance().getAdUnit(1).format);
        assertEquals(1, AdConfig.getInstance().getAdUnit(6).format);
        assertNull(AdConfig.getInstance().getAdUnit(3));
        // OkGo is expected to have 10 retries and the logging interceptor first in its chain.
        assertEquals(10, OkGo.getInstance().getRetryCount());
        assertTrue(OkGo.getInstance().getOkHttpClient().interceptors().get(0) instanceof HttpLoggingInterceptor);
        assertEquals("SoulLove", ((com.lantabex.soullove.bean.UserInfo) PrefsManager.getInstance().getUser()).nickName);
    }

    @Test
    public void httpClientSendsItsHeadersAndOpensOnlyTheNonIndexAnswers() throws Exception {
        List<Headers> seen = new ArrayList<>();
        // Port 0 lets the system choose a free loopback port, which is read back after start for
        // proxyTo.
        HttpServer probe = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        probe.createContext("/", exchange -> {
            seen.add(exchange.getRequestHeaders());
            String path = exchange.getRequestURI().getPath();
            // /broken answers a body other than "plain", /missing answers 404, and every other
            // path answers "plain" with 200.
            byte[] body = (path.equals("/broken") ? "AAAA" : "plain").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        probe.start();
        try {
            AppHost.proxyTo(probe.getAddress().getPort());
            PrefsManager.getInstance().saveUserId("u7");
            Answers index = new Answers();
            Answers broken = new Answers();
            Answers missing = new Answers();
            // The tag passed to request decides how the answer is handled. The index request's
            // body arrives as sent ("success:plain"), the "other" request to /broken reaches
            // onSuccess with null, and the 404 ends in onError.
            new HttpClient().request("http://config.example/index", new HttpParams(), "SplashPresenter_getIndex", index);
            new HttpClient().request("http://api.example/broken", new HttpParams(), "other", broken);
            new HttpClient().request("http://api.example/missing", new HttpParams(), "other", missing);
            // Each request gets exactly one callback, in whatever order they finish.
            AppHost.waitFor("the answers", () -> index.got.size() + broken.got.size() + missing.got.size() == 3);
            assertEquals("success:plain", index.got.get(0));
            assertEquals("success:null", broken.got.get(0));
            assertEquals("error", missing.got.get(0));
            // The first request to arrive must carry the saved user id and the channelNum header.
            assertEquals("u7", seen.get(0).getFirst("userId"));
            assertEquals("0x00", seen.get(0).getFirst("channelNum"));
        } finally {
            probe.stop(0);
        }
    }

    @Test
    public void eventsReachTheServerAndItsClicksComeBackAtTheNextStart() throws Exception {
        ApiServer server = AppHost.startServer();
        AppHost.openMainScreen();
        String userId = PrefsManager.getInstance().getUserId();
        // Three banner events with behavior 1, which clicks counts, plus one error for the native
        // site.
        for (int i = 0; i < 3; i++) AdManager.getInstance().logAdEvent("banner", "user info", "unit-" + i, 1);
        AdManager.getInstance().logAdError("native", "classify 1 content", "unit-e", 0, 3);
        AppHost.waitFor("the events", () -> clicks(server, userId) == 3 && errors(server, userId, "classify 1 content") == 1);
        JsonObject click = server.adEvents(userId).stream().filter(e -> "unit-0".equals(e.get("adId").getAsString())).findFirst().get();
        assertEquals("banner", click.get("adType").getAsString());
        assertEquals("user info", click.get("adSite").getAsString());
        assertEquals(userId, click.get("userId").getAsString());
        // Each logged click also raised the local banner click counter, here to 3.
        assertEquals(3, PrefsManager.getInstance().getBannerClick());
        // The local click total is reset to 0, so reaching 3 after a new splash start can only
        // come from the clicks the server holds.
        PrefsManager.getInstance().saveClick(0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppHost.waitFor("the click count", () -> PrefsManager.getInstance().getClick() == 3);
        assertTrue(AdManager.getInstance().isCapReached());
    }

    static int clicks(ApiServer server, String userId) {
        // Counts this user's events whose behavior field is 1.
        return (int) server.adEvents(userId).stream().filter(e -> e.get("behavior").getAsInt() == 1).count();
    }

    static int errors(ApiServer server, String userId, String site) {
        // Counts this user's events that carry an errorCode and whose adSite equals site.
        return (int) server.adEvents(userId).stream()
                .filter(e -> e.has("errorCode") && site.equals(e.get("adSite").getAsString())).count();
    }
}
