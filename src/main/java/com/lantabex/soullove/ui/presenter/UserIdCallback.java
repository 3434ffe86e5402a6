/*
 * Handles the device registration answer to SplashPresenter.registerDevice. It expects a JSON
 * object whose "data" holds an "id" and an integer "click". The click value is stored in
 * PrefsManager, while the id is only handed to the view and not stored here.
 */
package com.lantabex.soullove.ui.presenter;

import com.lantabex.soullove.ui.model.HttpClient;
import com.lantabex.soullove.utils.LogUtil;
import com.lantabex.soullove.utils.PrefsManager;

import org.json.JSONObject;

class UserIdCallback implements HttpClient.StringCallback {
  UserIdCallback(SplashPresenter presenter) {
    this.presenter = presenter;
  }

  final SplashPresenter presenter;

  @Override public void onSuccess(String text) {
    LogUtil.log("userId", text);
    try {
      JSONObject json = new JSONObject(text);
      JSONObject data = json.getJSONObject("data");
      String userId = data.getString("id");
      int click = data.getInt("click");
      PrefsManager.getInstance().saveClick(click);
      if (presenter.getView() == null) return;
      presenter.getView().onUserIdLoaded(userId);
    } catch (Exception e) {
      e.printStackTrace();
      // A missing field or malformed JSON ends in onUserIdLoaded(null), and so does an exception
      // thrown by the view.
      onError();
    }
  }

  @Override public void onError() {
    try {
      if (presenter.getView() == null) return;
      presenter.getView().onUserIdLoaded(null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
