/*
 * Writes the app's package name under "pn" into a Bundle passed as an Object, and its version code
 * under "vc" when package info is present.
 */
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

public final class II implements fJ, hJ<fJ<Bundle>>
{
    private final PackageInfo packageInfo;
    private final ApplicationInfo applicationInfo;
    
    II(final ApplicationInfo applicationInfo, final PackageInfo packageInfo) {
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
    }
    
    @Override
    public final void a(final Object o) {
        // The cast is unchecked, so a non-Bundle argument throws ClassCastException.
        final Bundle bundle = (Bundle)o;
        Integer value;
        // A null PackageInfo leaves "vc" absent rather than writing 0.
        if (packageInfo == null) {
            value = null;
        }
        else {
            value = packageInfo.versionCode;
        }
        bundle.putString("pn", this.applicationInfo.packageName);
        if (value != null) {
            bundle.putInt("vc", value);
        }
    }
    
    @Override
    public final Ul<fJ<Bundle>> a() {
        return Dl.a(this);
    }
}
