/*
 * Loads pages of quotations from six fixed categories for a MyQuotationsView, and finds or
 * downloads their images. loadPage stores the page and sends the query through HttpClient to the
 * MoodListCallback set in the constructor, which reads that stored page to decide on the ad row.
 * loadImage reports a saved image at once or starts a download that MoodFileCallback finishes.
 * List requests need the index saved at startup, because its URL is the base address.
 */
package com.lantabex.soullove.ui.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.lantabex.soullove.ads.AdHelper;
import com.lantabex.soullove.application.MyApplication;
import com.lantabex.soullove.ui.base.BasePresenter;
import com.lantabex.soullove.ui.view.MyQuotationsView;
import com.lantabex.soullove.utils.FileUtils;
import com.lantabex.soullove.utils.PrefsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MoodPresenter extends BasePresenter<MyQuotationsView> {
  public MoodPresenter() {
    setListener(new MoodListCallback(this));
  }

  /**
   * Sent as the tag of every list request and returned from getRequestTags.
   */
  private String[] keys = new String[]{"OnePresenter_getData"};

  /**
   * Zero-based page index; only page 0 gets the ad header row.
   */
  int page = 0;

  public void loadPage(int page) {
    this.page = page;
    // Every page after the first calls AdHelper.warmUp before the request is sent.
    if (this.page > 0) {
      AdHelper.warmUp();
    }
    com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
    params.put("userId", PrefsManager.getInstance().getUserId());
    params.put("language", MyApplication.getInstant().getApplicationContext().getResources().getConfiguration().locale.getLanguage());
    List<String> categoryNames = new ArrayList<>();
    categoryNames.add("心情");
    categoryNames.add("唯美");
    categoryNames.add("催泪");
    categoryNames.add("旅行");
    categoryNames.add("爱情");
    categoryNames.add("签名");
    params.putUrlParams("categoryNames", categoryNames);
    params.put("random", "1");
    params.put("limit", 16);
    // Each page holds 16 items, so page 3 asks for offset 48.
    params.put("offset", page * 16);
    try {
      getRequests().request(
          PrefsManager.getInstance().getIndex().getUrl() + "/quotations/list",
          params,
          keys[0],
          getListener());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void loadImage(String url) {
    // Unlike ClassicPresenter.loadImage, failures here, such as those from building the file path,
    // are caught and printed.
    try {
      if (!TextUtils.isEmpty(url)) {
        if (!FileUtils.isPhotoSaved(url)) {
          getRequests().downloadImage(url, new MoodFileCallback(this));
        } else {
          // The saved name is the URL's last path segment, matching the name that downloadImage
          // uses.
          File file = new File(
              Environment.getExternalStorageDirectory().getPath() + "/photos/zwws/" + url.split("/")[url.split("/").length - 1]);
          if (getView() == null) return;
          getView().onDownloaded(1, file);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public String[] getRequestTags() {
    return keys;
  }
}
