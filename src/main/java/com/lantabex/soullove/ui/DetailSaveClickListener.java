/*
 * Debounced handler for a view on the quotation detail screen. It calls the same activity method
 * as DetailShareClickListener, so the view passed in is what tells the two apart; doClick never
 * reads the stored binding.
 */
package com.lantabex.soullove.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the clicked view to QuotationDetailActivity.click; the debouncing base drops rapid
 * repeats.
 */
class DetailSaveClickListener extends DebouncingOnClickListener {
    final QuotationDetailActivity_ViewBinding binding;
    final QuotationDetailActivity activity;

    DetailSaveClickListener(QuotationDetailActivity_ViewBinding binding, QuotationDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
