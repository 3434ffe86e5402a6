/*
 * Declares a(String, wy), a(String) returning wy, and R().
 */
package com.google.android.gms.internal.ads;

public interface ll
{
    void a(final String key, final wy value);
    
    wy a(final String key);
    
    void R();
}
