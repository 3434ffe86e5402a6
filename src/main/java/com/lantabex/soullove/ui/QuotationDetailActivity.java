/*
 * Shows one quotation and lets the user save or share its picture. initData reads the quotation
 * from the intent, fills in the title, loads the picture through Glide into a BitmapScaleTarget
 * and fills the banner container. click asks for storage permissions before saving and posts the
 * share work to the main thread. The download result comes back through onDownloaded, which closes
 * any progress dialog and reports the outcome in a confirm-only dialog.
 */
package com.lantabex.soullove.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lantabex.soullove.R;
import com.lantabex.soullove.ads.AdHelper;
import com.lantabex.soullove.bean.MyQuotations;
import com.lantabex.soullove.ui.base.BaseActivity;
import com.lantabex.soullove.ui.presenter.DownloadPresenter;
import com.lantabex.soullove.ui.view.DownloadView;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

/**
 * One quotation, opened with the extra "data": its title and its picture, which can be saved or
 * shared.
 */
public class QuotationDetailActivity extends BaseActivity<DownloadPresenter, DownloadView> implements DownloadView {
    Toolbar toolbar;
    ImageView imageView;
    TextView title;
    RelativeLayout adContainer;
    MyQuotations quotation;
    ProgressDialog progressDialog;

    @Override
    public DownloadPresenter createPresenter() {
        return new DownloadPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quotation_detail;
    }

    @Override
    public Toolbar createToolbar() {
        return toolbar;
    }

    @Override
    public void initData() {
        // Precondition: the intent must carry a serializable MyQuotations under "data"; without it
        // quotation is null and the next line throws.
        quotation = (MyQuotations) getIntent().getSerializableExtra("data");
        title.setText(quotation.t.title);
        Glide.with(this).asBitmap().load(quotation.t.pic).into(new BitmapScaleTarget(this));
        AdHelper.showQuotationDetailAd(adContainer);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.save:
                AndPermission.with(this)
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .requestCode(100)
                        .callback(new QuotationPermissionCallback(this))
                        .start();
                break;
            case R.id.share:
                // Posting runs the share task after this click returns, on the thread that handled
                // the click.
                new Handler().post(new ShareQuotationTask(this));
                break;
        }
    }

    /**
     * Package-private route to the presenter for classes in this package that are handed this
     * activity.
     */
    DownloadPresenter getDownloader() {
        return getPresenter();
    }

    void showMessageDialog(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.confirm), null)
                .setCancelable(false)
                .create().show();
    }

    @Override
    public void onDownloaded(int what, File file) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Codes: 0 means saved, and the message then appends the file path; 1 means already saved;
        // -1 means failed. Any other code only closes the progress dialog.
        if (what == 0) {
            showMessageDialog(this, getString(R.string.save_success) + file.getPath());
        } else if (what == 1) {
            showMessageDialog(this, getString(R.string.save_already));
        } else if (what == -1) {
            showMessageDialog(this, getString(R.string.save_fail));
        }
    }
}
