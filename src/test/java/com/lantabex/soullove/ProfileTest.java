/*
 * Checks the profile screen reached from the main screen: what a fresh install shows, and how taps
 * on the head and nickname talk to the editor. openProfile taps the user icon on the main screen
 * and follows the started intent into UserActivity. headColour identifies the head picture by
 * sampling its centre pixel, so heads are compared by colour rather than by resource. The second
 * test sends fake activity results with two request codes and checks that only one of them reloads
 * the saved user.
 */
package com.lantabex.soullove;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantabex.soullove.bean.UserInfo;
import com.lantabex.soullove.ui.EditNicknameOrHeadActivity;
import com.lantabex.soullove.ui.MainActivity;
import com.lantabex.soullove.ui.UserActivity;
import com.lantabex.soullove.utils.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The profile, opened from the main screen; heads are told apart by their colour. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /**
     * Centre colours the tests expect: HEAD_1 for a fresh install, and HEAD_5 after the edit that
     * saves headNum 4.
     */
    private static final int HEAD_1 = 0xFFE53935;
    private static final int HEAD_5 = 0xFF00ACC1;

    private static UserActivity openProfile() throws Exception {
        MainActivity main = AppHost.openMainScreen();
        AppHost.tap(main.findViewById(R.id.ivUser));
        return AppHost.follow(main, UserActivity.class);
    }

    /**
     * Waits for a bitmap whose centre differs from previous, so an old head is never read back
     * after an edit; passing 0 accepts any bitmap whose centre pixel is not 0.
     */
    private static int headColour(UserActivity user, int previous) throws Exception {
        ImageView head = user.findViewById(R.id.imageView);
        AppHost.waitFor("the head", () -> head.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) head.getDrawable()).getBitmap()) != previous);
        return centre(((BitmapDrawable) head.getDrawable()).getBitmap());
    }

    /**
     * Integer halving picks the middle pixel; for a 100x60 bitmap that is (50, 30).
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void freshInstallShowsTheDefaultsAndTheBanner() throws Exception {
        UserActivity user = openProfile();
        assertEquals("SoulLove", ((TextView) user.findViewById(R.id.nickname)).getText().toString());
        assertEquals(HEAD_1, headColour(user, 0));
        ViewGroup banner = user.findViewById(R.id.view1);
        assertEquals(R.id.layout_organic_container, banner.getChildAt(0).getId());
    }

    @Test
    public void headAndNicknameOpenTheEditorAndItsResultIsShown() throws Exception {
        UserActivity user = openProfile();
        AppHost.tap(user.findViewById(R.id.imageView));
        Intent editHead = shadowOf(user).getNextStartedActivityForResult().intent;
        assertEquals(EditNicknameOrHeadActivity.class.getName(), editHead.getComponent().getClassName());
        // The "type" extra tells the editor what to edit: 2 for the head, 1 for the nickname. The
        // default of 0 only appears if the extra is missing.
        assertEquals(2, editHead.getIntExtra("type", 0));
        AppHost.tap(user.findViewById(R.id.nickname));
        Intent editName = shadowOf(user).getNextStartedActivityForResult().intent;
        assertEquals(1, editName.getIntExtra("type", 0));

        UserInfo edited = new UserInfo();
        edited.nickName = "Ann";
        edited.headNum = 4;
        // The user is saved before any result arrives, so "Ann" can only appear if the screen
        // reloads from PrefsManager on a result.
        PrefsManager.getInstance().saveUser(edited);
        // Result code 10 leaves the nickname unchanged while 11 reloads it, so only 11 is treated
        // as a finished edit.
        shadowOf(user).receiveResult(editName, 10, null);
        assertEquals("SoulLove", ((TextView) user.findViewById(R.id.nickname)).getText().toString());
        shadowOf(user).receiveResult(editName, 11, null);
        assertEquals("Ann", ((TextView) user.findViewById(R.id.nickname)).getText().toString());
        assertEquals(HEAD_5, headColour(user, HEAD_1));
    }
}
