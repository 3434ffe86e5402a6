/* Stand-in (stubs/): an internal type of the Google Mobile Ads SDK that the first commit's SDK pieces use; no served package holds it. */
package com.google.android.gms.internal.ads;

/** A value that ll stores by key. */
public class wy {
}
