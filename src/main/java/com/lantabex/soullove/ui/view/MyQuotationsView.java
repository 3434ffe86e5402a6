/*
 * Implemented by OneFragment; its presenter delivers each loaded page of quotations and the
 * outcome code of an image save.
 */
package com.lantabex.soullove.ui.view;

import com.lantabex.soullove.bean.MyQuotations;
import com.lantabex.soullove.ui.base.BaseView;

import java.io.File;
import java.util.List;

public interface MyQuotationsView extends BaseView{
    void showQuotations(List<MyQuotations> myQuotations);

    void onDownloaded(int what, File file);
}
