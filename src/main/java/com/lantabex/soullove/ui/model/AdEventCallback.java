/*
 * OkGo string callback whose success answer is dropped; errors and other events keep
 * StringCallback's default handling.
 */
package com.lantabex.soullove.ui.model;

class AdEventCallback extends com.lzy.okgo.callback.StringCallback {
  AdEventCallback(HttpClient http) {
    this.http = http;
  }

  final HttpClient http;

  // The answer to the ad event is not used
  @Override public void onSuccess(com.lzy.okgo.model.Response<String> response) {
  }
}
