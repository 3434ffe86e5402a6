/*
 * Handles the result of the quotation screen's permission request for request code 100. If it is
 * granted, this shows a progress dialog and starts downloading the quotation's picture. If it is
 * denied, this shows the load failure message. Any other request code is ignored in both cases.
 */
package com.lantabex.soullove.ui;

import android.app.ProgressDialog;
import android.support.annotation.NonNull;

import com.lantabex.soullove.R;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

class QuotationPermissionCallback implements PermissionListener {
    final QuotationDetailActivity activity;

    QuotationPermissionCallback(QuotationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        switch (requestCode) {
            case 100:
                // The dialog is stored on the activity and not in a local variable, so it stays
                // reachable after this method returns.
                activity.progressDialog = new ProgressDialog(activity);
                // Because the dialog is not cancellable, the back key cannot dismiss it while the
                // download runs.
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.setMessage("Downloading...");
                activity.progressDialog.show();
                activity.getDownloader().loadImage(activity.quotation.t.pic);
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        switch (requestCode) {
            case 100:
                activity.showMessageDialog(activity, activity.getString(R.string.load_fail));
                break;
        }
    }
}
