/*
 * Handles the startup configuration answer requested by SplashPresenter.loadApiConfig, which
 * arrives as plain text. The JSON is mapped to Index and stored in PrefsManager, where later
 * requests read their base URL, and the view is then told whether this worked.
 */
package com.lantabex.soullove.ui.presenter;

import com.google.gson.Gson;

import com.lantabex.soullove.bean.Index;
import com.lantabex.soullove.ui.model.HttpClient;
import com.lantabex.soullove.utils.PrefsManager;

class IndexCallback implements HttpClient.StringCallback {
  IndexCallback(SplashPresenter presenter) {
    this.presenter = presenter;
  }

  final SplashPresenter presenter;

  @Override public void onSuccess(String text) {
    try {
      Gson gson = new Gson();
      Index index = gson.fromJson(text, Index.class);
      PrefsManager.getInstance().saveIndex(index);
      if (presenter.getView() == null) return;
      presenter.getView().onIndexLoaded(true);
    } catch (Exception e) {
      e.printStackTrace();
      // A parse or save failure, or an exception from onIndexLoaded(true) itself, ends in
      // onIndexLoaded(false).
      onError();
    }
  }

  @Override public void onError() {
    try {
      if (presenter.getView() == null) return;
      presenter.getView().onIndexLoaded(false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
