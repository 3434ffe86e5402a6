/*
 * Drives the main screen's tabs. Selecting a tab moves the ViewPager to the tab's position and
 * switches its icon to the pressed form. Unselecting a tab switches the icon back to normal.
 */
package com.lantabex.soullove.ui;

import android.support.design.widget.TabLayout;

import com.lantabex.soullove.R;
import com.lantabex.soullove.ads.AdHelper;

class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final MainActivity activity;

    MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.tabSelections++;
        // tabSelections counts every selection, so only the first selection (count 1) can show an
        // ad. A count of 2 or more skips it.
        if (activity.tabSelections < 2) {
            // Position 1 uses the named placement, and every other position uses the classify
            // cutover ad.
            if (tab.getPosition() == 1) {
                AdHelper.showAdForPlacement("classify cutover");
            } else {
                AdHelper.showClassifyCutoverAd();
            }
        }
        activity.viewPager.setCurrentItem(tab.getPosition());
        // Any position other than 0 gets the classify icons, so a third tab would show them as
        // well.
        if (tab.getPosition() == 0) {
            tab.setIcon(R.mipmap.tab_home_pressed);
        } else {
            tab.setIcon(R.mipmap.tab_classify_pressed);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            tab.setIcon(R.mipmap.tab_home_normal);
        } else {
            tab.setIcon(R.mipmap.tab_classify_normal);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
