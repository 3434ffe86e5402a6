/*
 * Gives a DownloadView a local file for an image URL. A saved copy is reported at once with status
 * 1; otherwise HttpClient downloads the image and DownloadFileCallback reports the outcome.
 */
package com.lantabex.soullove.ui.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.lantabex.soullove.ui.base.BasePresenter;
import com.lantabex.soullove.ui.view.DownloadView;
import com.lantabex.soullove.utils.FileUtils;

import java.io.File;

public class DownloadPresenter extends BasePresenter<DownloadView> {
  public void loadImage(String url) {
    // An empty or null URL is ignored, and the view is not called.
    if (!TextUtils.isEmpty(url)) {
      if (!FileUtils.isPhotoSaved(url)) {
        getRequests().downloadImage(url, new DownloadFileCallback(this));
      } else {
        File file = new File(
            Environment.getExternalStorageDirectory().getPath() + "/photos/zwws/" + url.split("/")[url.split("/").length - 1]);
        if (getView() == null) return;
        getView().onDownloaded(1, file);
      }
    }
  }

  @Override
  public String[] getRequestTags() {
    // This presenter sends no tagged requests, since downloadImage sets no tag.
    return new String[0];
  }
}
