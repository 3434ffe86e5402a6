package com.lantabex.soullove.ui.presenter;

import com.lantabex.soullove.bean.Quotations;

import java.util.List;

class ClassicListToken extends b.b.c.c.a_2<List<Quotations>> {
  ClassicListToken(ClassicListCallback callback) {
    this.callback = callback;
  }

  final ClassicListCallback callback;
}
