/*
 * A dialog button handler that closes the dialog and then asks AdHelper for the exit ad. The
 * activity is left running.
 */
package com.lantabex.soullove.ui;

import android.content.DialogInterface;

import com.lantabex.soullove.ads.AdHelper;

class MainDismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AdHelper.showExitAd();
    }
}
