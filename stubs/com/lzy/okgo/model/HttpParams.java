/* Stand-in (stubs/) for OkGo (com.lzy.okgo), which no registry here serves: only the members the app calls, running on OkHttp. */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Query parameters in the order they were put; a key may carry several values. */
public class HttpParams {
    public final Map<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParamsMap.put(key, values);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void putUrlParams(String key, List<String> values) {
        // Replaces the key's values here. OkGo adds them to any values already put.
        urlParamsMap.put(key, new ArrayList<>(values));
    }
}
