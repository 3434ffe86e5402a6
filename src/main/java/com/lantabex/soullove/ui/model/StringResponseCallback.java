package com.lantabex.soullove.ui.model;

import com.lantabex.soullove.utils.AesDecrypt;

class StringResponseCallback extends b.c.a.c.d {
  StringResponseCallback(
      HttpClient http,
      String key,
      HttpClient.StringCallback callback) {
    this.http = http;
    this.key = key;
    this.callback = callback;
  }

  final HttpClient http;
  final String key;
  final HttpClient.StringCallback callback;

  @Override public void a(b.c.a.i.d<String> response) {
    super.a(response);
    callback.onError();
  }

  @Override public void b(b.c.a.i.d<String> response) {
    // The index answer is plain text, every other answer is decrypted first
    if ("SplashPresenter_getIndex".equals(key)) {
      callback.onSuccess(response.a());
    } else {
      callback.onSuccess(AesDecrypt.decrypt(response.a()));
    }
  }
}
