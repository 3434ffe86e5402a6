/*
 * Uses AppHost.openMainScreen to start from a fully loaded main screen. It checks that the tab bar
 * and the pager stay in step, that both user views open UserActivity, and that back asks through a
 * dialog before finishing.
 */
package com.lantabex.soullove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.lantabex.soullove.ui.MainActivity;
import com.lantabex.soullove.ui.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: its tabs, its way to the profile, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void choosingATabOrSwipingMovesBothAndSwapsTheIcons() throws Exception {
        MainActivity main = AppHost.openMainScreen();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(2, tabs.getTabCount());
        // Selecting tab 1 moves the pager to page 1 and swaps the icons: the selected tab shows
        // its pressed icon, the other its normal one.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.mipmap.tab_classify_pressed, shadowOf(tabs.getTabAt(1).getIcon()).getCreatedFromResId());
        assertEquals(R.mipmap.tab_home_normal, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.mipmap.tab_home_pressed, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
        assertEquals(R.mipmap.tab_classify_normal, shadowOf(tabs.getTabAt(1).getIcon()).getCreatedFromResId());
        // The other direction: moving the pager selects tab 1 and swaps the icons the same way.
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(R.mipmap.tab_classify_pressed, shadowOf(tabs.getTabAt(1).getIcon()).getCreatedFromResId());
        assertEquals(R.mipmap.tab_home_normal, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
    }

    @Test
    public void userIconAndTextOpenTheProfile() throws Exception {
        MainActivity main = AppHost.openMainScreen();
        // tap resets the debounce between the two clicks. getNextStartedActivity consumes each
        // start, so the second assertion sees the text's own start.
        AppHost.tap(main.findViewById(R.id.ivUser));
        assertEquals(UserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppHost.tap(main.findViewById(R.id.tvUser));
        assertEquals(UserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainActivity main = AppHost.openMainScreen();
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_message), AppHost.dialogMessage());
        // The negative button only closes the dialog; the activity stays.
        AppHost.pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        // A second back shows the dialog again, and its positive button finishes the activity.
        main.onBackPressed();
        AppHost.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}
