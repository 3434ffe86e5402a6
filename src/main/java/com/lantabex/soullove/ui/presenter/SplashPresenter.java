/*
 * Drives the startup requests for a LoadingView. loadApiConfig must run first, because
 * IndexCallback stores the Index whose URL registerDevice then uses as its base. The answer to
 * registerDevice goes to a UserIdCallback.
 */
package com.lantabex.soullove.ui.presenter;

import com.lantabex.soullove.ui.base.BasePresenter;
import com.lantabex.soullove.ui.view.LoadingView;
import com.lantabex.soullove.utils.PrefsManager;

public class SplashPresenter extends BasePresenter<LoadingView> {
  public SplashPresenter() {
    setListener(new IndexCallback(this));
  }

  /**
   * StringResponseCallback leaves the answer to the first tag undecrypted; the answer to the
   * second tag is decrypted.
   */
  private String[] keys = new String[]{"SplashPresenter_getIndex", "SplashPresenter_getUserId"};

  public void registerDevice(String deviceId) {
    com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
    params.put("deviceNumber", deviceId);
    params.put("version", 8);
    params.put("versionName", "1.0.8");
    // This call is not wrapped in a try block, so an exception while reading the saved index URL
    // reaches the caller.
    getRequests().request(
        PrefsManager.getInstance().getIndex().getUrl() + "/user/devnum2",
        params,
        keys[1],
        new UserIdCallback(this));
  }

  public void loadApiConfig() {
    com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
    params.put("appid", "0x00");
    params.put("version", "1.0.1");
    getRequests().request(
        "http://config.example/index.php/Home/Index/getApi",
        params,
        keys[0],
        getListener());
  }

  @Override
  public String[] getRequestTags() {
    return keys;
  }
}
