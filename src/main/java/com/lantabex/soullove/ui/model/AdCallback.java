package com.lantabex.soullove.ui.model;

class AdCallback extends com.lzy.okgo.callback.StringCallback {
  AdCallback(HttpClient http) {
    this.http = http;
  }

  final HttpClient http;

  // The answer to the ad request is not used
  @Override public void onSuccess(com.lzy.okgo.model.Response<String> response) {
  }
}
