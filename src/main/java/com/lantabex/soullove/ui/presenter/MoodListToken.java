package com.lantabex.soullove.ui.presenter;

import com.lantabex.soullove.bean.Quotations;

import java.util.List;

class MoodListToken extends b.b.c.c.a_2<List<Quotations>> {
  MoodListToken(MoodListCallback callback) {
    this.callback = callback;
  }

  final MoodListCallback callback;
}
