package com.lantabex.soullove;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lantabex.soullove.application.MyApplication;
import com.lantabex.soullove.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    @Test
    public void splashStartsFromTheManifestWithItsCountdown() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(MyApplication.getInstant());
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView time = splash.findViewById(R.id.time);
        assertNotNull(time);
    }
}
