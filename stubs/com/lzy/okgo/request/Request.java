/* Stand-in (stubs/) for OkGo (com.lzy.okgo), which no registry here serves: only the members the app calls, running on OkHttp. */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A GET or POST: GET sends its params as the query string (a list as the key repeated), POST the
 * upJson text as a JSON body. A failed call is made again up to OkGo's retry count; a call that
 * fails at last, or is answered other than 2xx, reaches onError.
 */
public class Request<T> {
    /**
     * Only POST gets a body. Any other method string goes out as a GET, because OkHttp's builder
     * defaults to GET. OkGo itself has separate request types for PUT, DELETE and the other
     * methods.
     */
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private final String method;
    private final String url;
    private Object tag;
    private final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private String json;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public Request<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request<T> params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        return this;
    }

    public Request<T> headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return this;
    }

    public Request<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public void execute(final AbsCallback<T> callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
            for (String value : param.getValue()) {
                urlBuilder.addQueryParameter(param.getKey(), value);
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(urlBuilder.build()).tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if ("POST".equals(method)) {
            builder.post(RequestBody.create(JSON, json == null ? "" : json));
        }
        enqueue(OkGo.getInstance().getOkHttpClient().newCall(builder.build()), callback, 0);
    }

    private void enqueue(final Call call, final AbsCallback<T> callback, final int tries) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                if (failed.isCanceled()) return;
                // The count starts at 0, so a retry count of 2 allows up to three attempts in all.
                // Each attempt uses a clone, since an OkHttp call can be enqueued only once.
                if (tries < OkGo.getInstance().getRetryCount()) {
                    enqueue(failed.clone(), callback, tries + 1);
                } else {
                    deliver(callback, null, e);
                }
            }

            @Override
            public void onResponse(Call answered, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    deliver(callback, callback.convertResponse(response), null);
                } catch (Throwable e) {
                    deliver(callback, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final T body, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) callback.onSuccess(new Response<>(body, null));
            else callback.onError(new Response<>(null, error));
        });
    }
}
