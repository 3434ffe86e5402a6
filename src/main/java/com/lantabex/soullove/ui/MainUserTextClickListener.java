/*
 * MainActivity_ViewBinding attaches this to the user text. Each click the debouncing base accepts
 * reaches doClick, which hands the view to the click method it shares with the icon listener.
 */
package com.lantabex.soullove.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the clicked view to MainActivity.click; the debouncing base drops rapid repeats.
 */
class MainUserTextClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    MainUserTextClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
