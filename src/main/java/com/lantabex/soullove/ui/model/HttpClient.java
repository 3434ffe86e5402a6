/*
 * Single entry point for the presenters' network calls. GET requests carry the same user and
 * channel headers and are tagged with the caller's key, which StringResponseCallback also uses to
 * decide whether the body is decrypted. Image downloads land in a tmp folder under external
 * storage, from which the presenters' file callbacks move them.
 */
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
      com.lzy.okgo.model.HttpParams params,
      String key,
      StringCallback callback) {
    com.lzy.okgo.model.HttpHeaders headers = new com.lzy.okgo.model.HttpHeaders();
    // The user id is read from PrefsManager on every call, so a request made before it is stored
    // sends whatever PrefsManager returns at that moment.
    headers.put("userId", PrefsManager.getInstance().getUserId());
    headers.put("channelNum", "0x00");
    com.lzy.okgo.OkGo.<String>get(url)
        .tag(key)
        .params(params)
        .headers(headers)
        .execute(new StringResponseCallback(this, key, callback));
  }

  public void downloadImage(String url, FileCallback callback) {
    // The file name is the URL's last path segment; e.g. ".../img/a.jpg" is saved as
    // photos/zwws/tmp/a.jpg under external storage.
    com.lzy.okgo.OkGo.<File>get(url)
        .execute(new FileDownloadCallback(
            this,
            Environment.getExternalStorageDirectory().getPath() + "/photos/zwws/tmp",
            url.split("/")[url.split("/").length - 1],
            callback));
  }

  public void sendAdEvent(String data) {
    com.lzy.okgo.model.HttpHeaders headers = new com.lzy.okgo.model.HttpHeaders();
    headers.put("userId", PrefsManager.getInstance().getUserId());
    headers.put("channelNum", "0x00");
    // The base URL comes from the index saved at startup, so that index must be loaded before this
    // call.
    com.lzy.okgo.OkGo.<String>post(PrefsManager.getInstance().getIndex().getUrl() + "/notes/ad")
        .headers(headers)
        .upJson(data)
        .execute(new AdEventCallback(this));
  }
}
