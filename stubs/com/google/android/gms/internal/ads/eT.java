/* Stand-in (stubs/): an internal type of the Google Mobile Ads SDK that the first commit's SDK pieces use; no served package holds it. */
package com.google.android.gms.internal.ads;

/** A factory: each get() gives a value. */
public interface eT {
    Object get();
}
