/*
 * Converts a quotation list answer for MoodPresenter.loadPage into rows for the view. Gson maps
 * the "data" array of the JSON object into Quotations, each becomes a non-header row with no ad,
 * and the first page also gets an ad header row. The page is read from the presenter when the
 * answer arrives, so it reflects the latest loadPage call.
 */
package com.lantabex.soullove.ui.presenter;

import com.google.gson.Gson;

import com.lantabex.soullove.bean.MyQuotations;
import com.lantabex.soullove.bean.Quotations;
import com.lantabex.soullove.ui.model.HttpClient;
import com.lantabex.soullove.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MoodListCallback implements HttpClient.StringCallback {
  MoodListCallback(MoodPresenter presenter) {
    this.presenter = presenter;
  }

  final MoodPresenter presenter;

  @Override public void onSuccess(String text) {
    // The body logged here is already decrypted, because HttpClient decrypts every answer that is
    // not tagged as the index request.
    LogUtil.log("res", text);
    try {
      List<MyQuotations> quotations = new ArrayList<MyQuotations>();
      JSONObject json = new JSONObject(text);
      JSONArray array = json.getJSONArray("data");
      Gson gson = new Gson();
      List<Quotations> list =
          gson.fromJson(array.toString(), new MoodListToken(this).getType());
      if (list == null) {
        return;
      }
      for (Quotations q : list) {
        MyQuotations mq = new MyQuotations(false, "");
        mq.t = q;
        mq.setShowAd(false);
        quotations.add(mq);
      }
      // The first page gets an ad section after its first item
      if (presenter.page == 0 && !quotations.isEmpty()) {
        MyQuotations mq = new MyQuotations(true, String.valueOf(6));
        mq.setShowAd(true);
        quotations.add(1, mq);
      }
      if (presenter.getView() == null) return;
      presenter.getView().showQuotations(quotations);
    } catch (Exception e) {
      e.printStackTrace();
      // Any exception, including one thrown by the view, leads to onError, so an empty list is
      // shown.
      onError();
    }
  }

  @Override public void onError() {
    try {
      if (presenter.getView() == null) return;
      presenter.getView().showQuotations(new ArrayList<MyQuotations>());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
