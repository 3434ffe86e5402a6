/* Stand-in (stubs/) for OkGo (com.lzy.okgo), which no registry here serves: only the members the app calls, running on OkHttp. */
package com.lzy.okgo.callback;

/** Receives the body as text. */
public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
