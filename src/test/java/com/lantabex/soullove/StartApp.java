/*
 * Runs the whole start-up path once and records it. The test starts the server and builds the
 * splash screen. It then waits for a user id, for the splash to start the main screen, and for the
 * first list row to show its picture. At each screen, show() prints every visible text and saves a
 * drawing of the window as a numbered PNG under target/screens. The run ends by printing the ad
 * events the server holds for the user, once at least two have arrived.
 */
package com.lantabex.soullove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantabex.soullove.ui.MainActivity;
import com.lantabex.soullove.ui.SplashActivity;
import com.lantabex.soullove.utils.PrefsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/**
 * The start: runs the app from its launcher in Robolectric against the server stand-in, and stops on
 * the main screen once the first tab shows its first page and the failed ad loads have reported
 * their errors to the stand-in. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Number of screens recorded so far; it orders the file names 01, 02 and so on.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        ApiServer server = AppHost.startServer();
        System.out.println("server stand-in on 127.0.0.1:" + server.port());
        AppHost.preparePhone();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash is only recorded once PrefsManager holds a non-empty user id.
        AppHost.waitFor("the user id", () -> !PrefsManager.getInstance().getUserId().isEmpty());
        show(splash);
        // Advances the clock a second at a time and sleeps 100 ms of real time so background work
        // can finish. It keeps looping for as long as the splash has started no activity.
        while (shadowOf(splash).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        MainActivity main = AppHost.follow(splash, MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerview);
        AppHost.waitFor("the first page", () -> list.getChildCount() > 0
                && ((ImageView) list.getChildAt(0).findViewById(R.id.ivQuotations)).getDrawable() != null);
        show(main);
        String userId = PrefsManager.getInstance().getUserId();
        // At least two ad events must reach the server for this user before they are printed.
        AppHost.waitFor("the ad events", Duration.ofMillis(500), () -> server.adEvents(userId).size() >= 2);
        System.out.println("=== ad events at the server stand-in for user " + userId);
        for (Object event : server.adEvents(userId)) {
            System.out.println("    " + event);
        }
    }

    private void show(Activity activity) throws Exception {
        // A name is the counter in two digits plus the class name; the first call, for the splash,
        // gives 01-SplashActivity.
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        System.out.println("=== " + name);
        printTexts(activity.getWindow().getDecorView());
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the window must already be measured;
        // a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on the first call and does nothing once the folder exists.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    -> " + png.getPath());
    }

    private static void printTexts(View view) {
        // A hidden view is skipped with its whole subtree, so INVISIBLE or GONE views print
        // nothing below them.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only non-empty texts print; TextView subclasses such as buttons count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("    " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
