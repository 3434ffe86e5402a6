package com.lantabex.soullove.ads;

/**
 * Overrides a() only to call super, so it adds no behaviour.
 */
final class FullScreenAdCallback extends com.google.android.gms.ads.k.a_2 {
    @Override
    public void a() {
        super.a();
    }
}
