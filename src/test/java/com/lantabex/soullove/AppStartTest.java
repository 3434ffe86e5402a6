/*
 * End-to-end checks of startup under Robolectric. One run goes against the local ApiServer,
 * following the splash countdown into MainActivity and its first list. The other runs with no
 * server answering, where the failure dialog ends the app.
 */
package com.lantabex.soullove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lantabex.soullove.application.MyApplication;
import com.lantabex.soullove.ui.MainActivity;
import com.lantabex.soullove.ui.SplashActivity;
import com.lantabex.soullove.utils.PrefsManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: the splash screen from the manifest, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashLoadsFromTheServerCountsDownAndOpensTheFirstListOnce() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        AppHost.startServer();
        AppHost.preparePhone();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Registration starts only after the index has loaded successfully, so the stored URL can
        // be checked next.
        AppHost.waitFor("user id", () -> !PrefsManager.getInstance().getUserId().isEmpty());
        assertEquals("http://api.soullove.example", PrefsManager.getInstance().getIndex().getUrl());
        TextView time = splash.findViewById(R.id.time);
        assertEquals("5s", time.getText().toString());
        // Two seconds of the 5000 ms countdown take the shown text from 5s to 3s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3s", time.getText().toString());
        // Four more seconds, six in all, pass the end of the countdown, so the splash has moved
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        MainActivity main = AppHost.follow(splash, MainActivity.class);
        // No second start is queued: the navigating flag let only one call through.
        assertNull(shadowOf(splash).getNextStartedActivity());
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // The first page from the server data holds 17 quotations; child views appear only after
        // layout, hence the second wait.
        AppHost.waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 17);
        AppHost.waitFor("first row", () -> list.getChildCount() > 0);
        TextView firstTitle = list.getChildAt(0).findViewById(R.id.tvQuotations);
        assertEquals("A letter keeps what words cannot hold.", firstTitle.getText().toString());
    }

    @Test
    public void serverNotAnsweringShowsLoadFailAndItsButtonClosesTheApp() throws Exception {
        // The proxy now points at a closed port, so the index load fails and the splash shows its
        // failure dialog.
        AppHost.stopAnswering();
        AppHost.preparePhone();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(splash.getString(R.string.load_fail), AppHost.dialogMessage());
        AppHost.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
    }
}
