package com.lantabex.soullove.ui.model;

import android.os.Environment;

import com.lantabex.soullove.utils.PrefsManager;

import java.io.File;

public class HttpClient {
  public interface StringCallback {
    public void onSuccess(String text);
    public void onError();
  }

  public interface FileCallback {
    public void onSuccess(File file);
    public void onError();
  }

  public void request(
      String url,
      b.c.a.i.b_2 params,
      String key,
      StringCallback callback) {
    b.c.a.i.a_2 headers = new b.c.a.i.a_2();
    headers.b("userId", PrefsManager.getInstance().getUserId());
    headers.b("channelNum", "0x00");
    b.c.a.b_2.<String>a(url)
        .a((Object) key)
        .a(params)
        .a(headers)
        .a(new StringResponseCallback(this, key, callback));
  }

  public void downloadImage(String url, FileCallback callback) {
    b.c.a.b_2.<File>a(url)
        .a(new FileDownloadCallback(
            this,
            Environment.getExternalStorageDirectory().getPath() + "/photos/zwws/tmp",
            url.split("/")[url.split("/").length - 1],
            callback));
  }

  public void requestAd(String data) {
    b.c.a.i.a_2 headers = new b.c.a.i.a_2();
    headers.b("userId", PrefsManager.getInstance().getUserId());
    headers.b("channelNum", "0x00");
    b.c.a.b_2.<String>b(PrefsManager.getInstance().getIndex().getUrl() + "/notes/ad")
        .a(headers)
        .b(data)
        .a(new AdCallback(this));
  }
}
