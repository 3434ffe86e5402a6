/*
 * Subclasses TypeToken with a fixed type argument so that getType() yields List<Quotations> for
 * Gson.
 */
package com.lantabex.soullove.ui.presenter;

import com.lantabex.soullove.bean.Quotations;

import java.util.List;

class MoodListToken extends com.google.gson.reflect.TypeToken<List<Quotations>> {
  MoodListToken(MoodListCallback callback) {
    this.callback = callback;
  }

  final MoodListCallback callback;
}
