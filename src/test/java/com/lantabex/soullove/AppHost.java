/*
 * Helpers the Robolectric tests share to run the app end to end: a local ApiServer reached through
 * the JVM's HTTP and HTTPS proxy properties, a fresh external storage, and stepping of the main
 * looper. openMainScreen chains them: server, phone, splash, waiting for the user id, moving past
 * the countdown and following to MainActivity. The server is held in a static field, so it
 * outlives a single test in the same class loader until stopAnswering clears it.
 */
package com.lantabex.soullove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.lantabex.soullove.ui.MainActivity;
import com.lantabex.soullove.ui.SplashActivity;
import com.lantabex.soullove.utils.FileUtils;
import com.lantabex.soullove.utils.PrefsManager;
import com.yanzhenjie.permission.PermissionActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.ApiServer;

/** The host's part, for the tests and the start: the server stand-in behind the proxy settings, and the phone's main thread. */
public final class AppHost {
    private static ApiServer server;

    /** Starts the server stand-in (once per sandbox) and points the JVM's proxy settings at it. */
    public static ApiServer startServer() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port; the data folder path is relative to the
            // working directory.
            server = ApiServer.start(0, new File("stubs/server/data"));
        }
        // Set on every call, since stopAnswering may have pointed the proxy elsewhere.
        proxyTo(server.port());
        return server;
    }

    /** Stops the server stand-in and points the proxy settings at a closed port, so nothing answers. */
    public static void stopAnswering() throws IOException {
        if (server != null) {
            server.stop();
            server = null;
        }
        int port;
        // Binding port 0 and then closing the socket yields a port that was just free and now has
        // no listener, so proxied requests are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        proxyTo(port);
    }

    public static void proxyTo(int port) {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
    }

    /**
     * The phone: without Play services, it answers no bind to its ad identifier service; its
     * external storage is new, and outside any /tmp folder, as on a phone (the app moves its
     * downloads out of photos/zwws/tmp by removing "/tmp" from their path).
     */
    public static void preparePhone() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        File storage = new File(System.getProperty("user.home"), ".soullove-phone/storage/emulated/0");
        // Deleting and recreating the folder leaves no file from an earlier test, which the save
        // tests rely on.
        FileUtils.deleteRecursively(storage);
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
    }

    /** Runs the main thread, with the clock going on in small steps, until condition holds (at most 20 s). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        waitFor(what, Duration.ofMillis(20), condition);
    }

    /** Runs the main thread, with the clock going on in steps of step, until condition holds (at most 20 s). */
    public static void waitFor(String what, Duration step, BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, while the looper clock moves by step. With the default
        // 20 ms step and the 20 ms sleep, a wait therefore runs at most about 1000 rounds and
        // advances the app's clock by about 20 s.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // The real sleep lets network and other background threads make progress between
            // looper steps.
            Thread.sleep(20);
        }
    }

    /** Starts the app from its launcher against the server stand-in, through the splash, up to the first page of the first tab. */
    public static MainActivity openMainScreen() throws Exception {
        startServer();
        preparePhone();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the user id", () -> !PrefsManager.getInstance().getUserId().isEmpty());
        // Six seconds of looper time pass the 5000 ms countdown that onUserIdLoaded starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainActivity main = follow(splash, MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerview);
        waitFor("the first page", () -> list.getChildCount() > 0);
        return main;
    }

    /** Answers the storage permission request that from has started with a refusal, as the user would. */
    public static void refusePermissions(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        String[] asked = intent.getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        // Two denials, one for each of the two permissions QuotationDetailActivity asks for; the
        // idle then runs the callbacks the refusal posts.
        asking.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants, at the application level, both storage permissions the save button asks for; call it
     * before the tap.
     */
    public static void grantStoragePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** The message of the dialog shown last. */
    public static String dialogMessage() {
        // Expects a dialog with a standard message view to have been shown.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /**
     * Taps a view. ButterKnife lets one tap through and blocks the rest until the main thread has run
     * on; each test starts on a new main thread, so a block left by the last test is let go first.
     */
    public static void tap(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // enabled is static, so the instance argument is null.
        enabled.setBoolean(null, true);
        view.performClick();
    }

    /** Presses a button of the dialog shown last. */
    public static void pressDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Runs what the click posted to the main thread, including the dialog's dismissal.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity that from has started last, as the phone would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the activity started last is of another class; the same intent is reused so its
        // extras reach the new activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
