package com.lantabex.soullove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lantabex.soullove.ui.MainActivity;
import com.lantabex.soullove.ui.SplashActivity;
import com.lantabex.soullove.utils.PrefsManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashLoadsFromTheServerAndOpensTheFirstList() throws Exception {
        AppHost.startServer();
        AppHost.phoneWithoutPlayServices();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.waitFor("user id", () -> !PrefsManager.getInstance().getUserId().isEmpty());
        assertEquals("http://api.soullove.example", PrefsManager.getInstance().getIndex().getUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(splash.isFinishing());
        MainActivity main = AppHost.follow(splash, MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerview);
        AppHost.waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 17);
        AppHost.waitFor("first row", () -> list.getChildCount() > 0);
        TextView firstTitle = list.getChildAt(0).findViewById(R.id.tvQuotations);
        assertEquals("A letter keeps what words cannot hold.", firstTitle.getText().toString());
    }
}
