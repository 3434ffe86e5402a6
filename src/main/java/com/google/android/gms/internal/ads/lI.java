/*
 * Factory that builds a new jI from the provider's current value on every get() call; only
 * a(provider) can create it.
 */
package com.google.android.gms.internal.ads;

public final class lI implements eT
{
    private final pT<Yl> provider;
    
    private lI(final pT<Yl> provider) {
        this.provider = provider;
    }
    
    public static lI a(final pT<Yl> provider) {
        return new lI(provider);
    }
    
    @Override
    public final Object get() {
        return new jI(this.provider.get());
    }
}
