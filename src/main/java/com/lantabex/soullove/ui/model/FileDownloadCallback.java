package com.lantabex.soullove.ui.model;

import java.io.File;

class FileDownloadCallback extends b.c.a.c.c {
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

  @Override public void a(b.c.a.i.d<File> response) {
    super.a(response);
    callback.onError();
  }

  @Override public void b(b.c.a.i.d<File> response) {
    callback.onSuccess(response.a());
  }

  @Override public void b(b.c.a.i.c progress) {
    super.b(progress);
  }
}
