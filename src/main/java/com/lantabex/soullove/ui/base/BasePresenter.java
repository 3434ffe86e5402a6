/*
 * Base presenter that holds its view between attachView and detachView, along with its own
 * HttpClient and an optional string callback. detachView cancels OkGo requests under each tag from
 * getRequestTags before dropping the view, so getView returns null afterwards.
 */
package com.lantabex.soullove.ui.base;

import com.lantabex.soullove.ui.model.HttpClient;

public abstract class BasePresenter<V extends BaseView> {
    private V view;
    private HttpClient requests = new HttpClient();

    private HttpClient.StringCallback listener;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // A null tag array skips cancelling entirely.
        if (getRequestTags() != null) {
            for (String tag : getRequestTags()) {
                com.lzy.okgo.OkGo.getInstance().cancelTag(tag);
            }
        }
        view = null;
    }


    public HttpClient getRequests() {
        return requests;
    }

    public HttpClient.StringCallback getListener() {
        return listener;
    }

    public V getView() {
        return view;
    }


    public void setListener(HttpClient.StringCallback listener) {
        this.listener = listener;
    }


    /**
     * Tags handed to the request client when the view is detached; may be null.
     */
    public abstract String[] getRequestTags();

}
