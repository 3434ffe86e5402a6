/*
 * Debounced listener built with a UserActivity_ViewBinding and its UserActivity. Each click the
 * base lets through goes to click, the same method the head listener calls.
 */
package com.lantabex.soullove.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the clicked view to UserActivity.click; the debouncing base drops rapid repeats.
 */
class UserNicknameClickListener extends DebouncingOnClickListener {
    final UserActivity_ViewBinding binding;
    final UserActivity activity;

    UserNicknameClickListener(UserActivity_ViewBinding binding, UserActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
