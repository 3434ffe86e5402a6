/*
 * Subclassing TypeToken with a concrete type argument lets getType() return List<Quotations> at
 * runtime, for Gson to deserialize into.
 */
package com.lantabex.soullove.ui.presenter;

import com.lantabex.soullove.bean.Quotations;

import java.util.List;

class ClassicListToken extends com.google.gson.reflect.TypeToken<List<Quotations>> {
  ClassicListToken(ClassicListCallback callback) {
    this.callback = callback;
  }

  final ClassicListCallback callback;
}
