/*
 * A Runnable that shows a message dialog holding the quotation title in double quotes, then a
 * blank line, then the share_text string.
 */
package com.lantabex.soullove.ui;

import com.lantabex.soullove.R;

class ShareQuotationTask implements Runnable {
    final QuotationDetailActivity activity;

    ShareQuotationTask(QuotationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showMessageDialog(activity, "\"" + activity.quotation.t.title
                + "\"\n\n" + activity.getString(R.string.share_text));
    }
}
