/* Stand-in (stubs/) for OkGo (com.lzy.okgo), which no registry here serves: only the members the app calls, running on OkHttp. */
package com.lzy.okgo.model;

/** How far a download has come. */
public class Progress {
    public long currentSize;
    public long totalSize;
}
