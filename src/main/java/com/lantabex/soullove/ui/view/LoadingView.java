/*
 * Callbacks a presenter uses to report loading state, errors, index load success and a loaded user
 * id.
 */
package com.lantabex.soullove.ui.view;

import com.lantabex.soullove.ui.base.BaseView;

public interface LoadingView extends BaseView{
    void showLoading(boolean msg);

    void showError(String errorMsg);

    void onIndexLoaded(boolean success);

    void onUserIdLoaded(String userId);

}
