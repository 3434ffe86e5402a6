/*
 * Completes a download started by DownloadPresenter.loadImage. The file OkGo saved under the tmp
 * folder is copied to the path with "/tmp" removed, and the tmp file is deleted after a successful
 * copy. The view then gets status 0 with the final path, while a failed download gives status -1
 * and a null file.
 */
package com.lantabex.soullove.ui.presenter;

import com.lantabex.soullove.ui.model.HttpClient;
import com.lantabex.soullove.utils.FileUtils;
import com.lantabex.soullove.utils.LogUtil;

import java.io.File;

class DownloadFileCallback implements HttpClient.FileCallback {
  DownloadFileCallback(DownloadPresenter presenter) {
    this.presenter = presenter;
  }

  final DownloadPresenter presenter;

  @Override public void onSuccess(File file) {
    // Move the finished download out of the tmp folder
    boolean copyFile = FileUtils.copyFile(
        file.getPath(),
        file.getPath().replace("/tmp", ""));
    // The copy and delete results only go to the log; the final path is reported to the view
    // whether or not the copy worked.
    if (copyFile) {
      LogUtil.log("downloadFile", "copyFileSuccess");
      boolean deleteFile = FileUtils.deleteRecursively(file);
      if (deleteFile) {
        LogUtil.log("downloadFile", "deleteFileSuccess");
      } else {
        LogUtil.log("downloadFile", "deleteFileFail");
      }
    } else {
      LogUtil.log("downloadFile", "copyFileFail");
    }
    try {
      // If the view is null the result is dropped; exceptions thrown by the view are printed and
      // not rethrown.
      if (presenter.getView() == null) return;
      presenter.getView().onDownloaded(0, new File(file.getPath().replace("/tmp", "")));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onError() {
    try {
      if (presenter.getView() == null) return;
      presenter.getView().onDownloaded(-1, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
