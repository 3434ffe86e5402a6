/* Stand-in (stubs/): an internal type of the Google Mobile Ads SDK that the first commit's SDK pieces use; no served package holds it. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

/** Futures: a(x) gives a finished future holding x. */
public final class Dl {
    public static <V> Ul<V> a(final V value) {
        return new Ul<V>() {
            @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
            @Override public boolean isCancelled() { return false; }
            @Override public boolean isDone() { return true; }
            @Override public V get() { return value; }
            @Override public V get(long timeout, TimeUnit unit) { return value; }
        };
    }
}
