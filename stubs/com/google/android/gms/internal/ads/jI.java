/* Stand-in (stubs/): an internal type of the Google Mobile Ads SDK that the first commit's SDK pieces use; no served package holds it. */
package com.google.android.gms.internal.ads;

/** Built by lI from a Yl, which it keeps. */
public final class jI {
    final Yl a;

    public jI(Yl value) {
        this.a = value;
    }
}
