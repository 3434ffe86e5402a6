package com.lantabex.soullove.ui.model;

class AdCallback extends b.c.a.c.d {
  AdCallback(HttpClient http) {
    this.http = http;
  }

  final HttpClient http;

  // The answer to the ad request is not used
  @Override public void b(b.c.a.i.d<String> response) {
  }
}
