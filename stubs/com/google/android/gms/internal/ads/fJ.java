/* Stand-in (stubs/): an internal type of the Google Mobile Ads SDK that the first commit's SDK pieces use; no served package holds it. */
package com.google.android.gms.internal.ads;

/** Writes its values into the object it is handed. */
public interface fJ<T> {
    void a(T target);
}
