/*
 * Adapts an OkGo string response to HttpClient.StringCallback. The request's tag key decides
 * whether the body is passed on as is or through AesDecrypt first, and failures are forwarded as a
 * plain onError.
 */
package com.lantabex.soullove.ui.model;

import com.lantabex.soullove.utils.AesDecrypt;

class StringResponseCallback extends com.lzy.okgo.callback.StringCallback {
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

  @Override public void onError(com.lzy.okgo.model.Response<String> response) {
    super.onError(response);
    callback.onError();
  }

  @Override public void onSuccess(com.lzy.okgo.model.Response<String> response) {
    // The index answer is plain text, every other answer is decrypted first
    if ("SplashPresenter_getIndex".equals(key)) {
      callback.onSuccess(response.body());
    } else {
      callback.onSuccess(AesDecrypt.decrypt(response.body()));
    }
  }
}
