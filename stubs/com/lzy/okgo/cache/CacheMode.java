/* Stand-in (stubs/) for OkGo (com.lzy.okgo), which no registry here serves: only the members the app calls, running on OkHttp. */
package com.lzy.okgo.cache;

/** DEFAULT: the answers follow HTTP's own caching rules; nothing else is cached. */
public enum CacheMode {
    /**
     * Only DEFAULT exists here. OkGo's enum also has NO_CACHE and other modes.
     */
    DEFAULT
}
