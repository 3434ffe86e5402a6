/*
 * Adapts an OkGo file download to HttpClient.FileCallback. OkGo writes the body to the directory
 * and file name given to the constructor, and the outcome is forwarded as the saved File or as a
 * plain error.
 */
package com.lantabex.soullove.ui.model;

import java.io.File;

class FileDownloadCallback extends com.lzy.okgo.callback.FileCallback {
  FileDownloadCallback(
      HttpClient http,
      String destFileDir,
      String destFileName,
      HttpClient.FileCallback callback) {
    super(destFileDir, destFileName);
    this.http = http;
    this.callback = callback;
  }

  final HttpClient http;
  final HttpClient.FileCallback callback;

  @Override public void onError(com.lzy.okgo.model.Response<File> response) {
    super.onError(response);
    callback.onError();
  }

  @Override public void onSuccess(com.lzy.okgo.model.Response<File> response) {
    // response.body() is the File that OkGo wrote to the destination path.
    callback.onSuccess(response.body());
  }

  @Override public void downloadProgress(com.lzy.okgo.model.Progress progress) {
    super.downloadProgress(progress);
  }
}
