/*
 * View callback for an image save's outcome code and the resulting file.
 */
package com.lantabex.soullove.ui.view;

import com.lantabex.soullove.ui.base.BaseView;

import java.io.File;

public interface DownloadView extends BaseView {
    void onDownloaded(int what, File file);
}
