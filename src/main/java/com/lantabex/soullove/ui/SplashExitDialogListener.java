/*
 * A dialog button handler that dismisses the dialog and then finishes the splash activity, for
 * whichever button it is attached to.
 */
package com.lantabex.soullove.ui;

import android.content.DialogInterface;

class SplashExitDialogListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashExitDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
