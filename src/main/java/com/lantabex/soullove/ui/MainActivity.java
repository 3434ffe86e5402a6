/*
 * Home screen holding OneFragment and TwoFragment in a ViewPager with a two-tab TabLayout.
 * onCreate tries the pending interstitial with listeners that receive this activity, and calls
 * setupTabs at once only when nothing was shown. A MainInitTask is posted for two seconds later
 * either way. Page swipes update the tab through TabLayoutOnPageChangeListener, and tab selections
 * go to MainTabSelectedListener. Back tries the current exit ad before offering a dialog.
 */
package com.lantabex.soullove.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.lantabex.soullove.R;
import com.lantabex.soullove.ads.AdHelper;
import com.lantabex.soullove.ui.adapter.FragmentsAdapter;
import com.lantabex.soullove.ui.base.BaseFragment;
import com.lantabex.soullove.ui.fragment.OneFragment;
import com.lantabex.soullove.ui.fragment.TwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The two quotation lists under two tabs. The cached splash ad is shown first, and the tabs are set
 * up once it has been dealt with, or at once when there is none.
 */
public class MainActivity extends AppCompatActivity {
    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    int tabSelections;
    private boolean tabsReady;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (!AdHelper.showCachedInterstitialAd(new MainAdListener(this), new MainFacebookAdListener(this))) {
            setupTabs();
        }
        // The Handler uses the looper of onCreate's thread; nothing removes the task, so it runs
        // even if the activity has finished by then.
        new Handler().postDelayed(new MainInitTask(this), 2000);
    }

    void setupTabs() {
        // Without this guard, a second call would replace the adapter and add two more tabs and
        // listeners.
        if (tabsReady) {
            return;
        }
        tabsReady = true;
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new OneFragment());
        fragments.add(new TwoFragment());
        viewPager.setAdapter(new FragmentsAdapter(getSupportFragmentManager(), fragments, this));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.mipmap.tab_home_pressed));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.mipmap.tab_classify_normal));
        tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    /**
     * Every view routed here opens UserActivity; the view itself is not read.
     */
    public void click(View view) {
        startActivity(new Intent(this, UserActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Because of showCachedExitAd's return rule, the dialog appears only when interstitials
        // are blocked or the cap is reached; otherwise the exit listeners receive this activity.
        if (!AdHelper.showCachedExitAd(new MainFacebookExitAdListener(this), new MainInterstitialAdListener(this))) {
            showExitDialog();
        }
    }

    void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, new MainExitDialogListener(this))
                .setNegativeButton(R.string.stay, new MainDismissDialogListener(this))
                .create().show();
    }
}
