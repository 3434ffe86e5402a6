/*
 * Implemented by TwoFragment, with the same two callbacks: one for each loaded page of quotations
 * and one for a picture save's result code.
 */
package com.lantabex.soullove.ui.view;

import com.lantabex.soullove.bean.MyQuotations;
import com.lantabex.soullove.ui.base.BaseView;

import java.io.File;
import java.util.List;

public interface QuotationListView extends BaseView {

    void showQuotations(List<MyQuotations> myQuotations);

    void onDownloaded(int what, File file);
}
