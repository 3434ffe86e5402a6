/*
 * Forwards a debounced click from ButterKnife to the edit activity's click method. The binding
 * reference is stored, but doClick never reads it.
 */
package com.lantabex.soullove.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditClickListener extends DebouncingOnClickListener {
    final EditNicknameOrHeadActivity_ViewBinding binding;
    final EditNicknameOrHeadActivity activity;

    EditClickListener(EditNicknameOrHeadActivity_ViewBinding binding, EditNicknameOrHeadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click();
    }
}
