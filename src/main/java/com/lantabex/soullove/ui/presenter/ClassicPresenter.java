/*
 * Loads pages of quotations from six fixed categories for a QuotationListView, and downloads or
 * locates their images. loadPage records the page, builds the query and sends it through
 * HttpClient. The answer goes to the ClassicListCallback set in the constructor, which reads the
 * recorded page when it arrives. loadImage either starts a download that ClassicFileCallback
 * finishes or reports the already saved file at once.
 */
package com.lantabex.soullove.ui.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.lantabex.soullove.ads.AdHelper;
import com.lantabex.soullove.application.MyApplication;
import com.lantabex.soullove.ui.base.BasePresenter;
import com.lantabex.soullove.ui.view.QuotationListView;
import com.lantabex.soullove.utils.FileUtils;
import com.lantabex.soullove.utils.PrefsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ClassicPresenter extends BasePresenter<QuotationListView> {
  public ClassicPresenter() {
    setListener(new ClassicListCallback(this));
  }

  /**
   * Passed as the tag of each list request and returned by getRequestTags, so both refer to the
   * same request.
   */
  private String[] keys = new String[]{"TwoPresenter_getData"};

  /**
   * Zero-based page index; ClassicListCallback reads it to decide whether to insert the ad row.
   */
  int page = 0;

  public void loadPage(int page) {
    this.page = page;
    if (this.page > 0) {
      AdHelper.warmUp();
    }
    com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
    params.put("userId", PrefsManager.getInstance().getUserId());
    params.put("language", MyApplication.getInstant().getApplicationContext().getResources().getConfiguration().locale.getLanguage());
    List<String> categoryNames = new ArrayList<>();
    categoryNames.add("经典");
    categoryNames.add("鸡汤");
    categoryNames.add("搞笑");
    categoryNames.add("时尚");
    categoryNames.add("情书");
    categoryNames.add("年代");
    // The category names are sent as URL query values under the single key categoryNames.
    params.putUrlParams("categoryNames", categoryNames);
    params.put("random", "1");
    params.put("limit", 16);
    // Pages are 16 items apart; e.g. page 2 asks for offset 32 with limit 16.
    params.put("offset", page * 16);
    // Any exception here, for example while reading the saved index URL, is only printed, and the
    // view then gets no showQuotations call.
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
    if (!TextUtils.isEmpty(url)) {
      // A saved image is looked up under photos/zwws by the URL's last path segment, the same name
      // the download uses, and is reported with status 1 without any network call.
      if (!FileUtils.isPhotoSaved(url)) {
        getRequests().downloadImage(url, new ClassicFileCallback(this));
      } else {
        File file = new File(
            Environment.getExternalStorageDirectory().getPath() + "/photos/zwws/" + url.split("/")[url.split("/").length - 1]);
        if (getView() == null) return;
        getView().onDownloaded(1, file);
      }
    }
  }

  @Override
  public String[] getRequestTags() {
    return keys;
  }
}
