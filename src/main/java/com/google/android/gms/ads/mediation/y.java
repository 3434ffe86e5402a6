/*
 * Holds the values of one native ad for mediation: six strings, a list of images and a single
 * image, a Double, a VideoController, two boolean flags, an Object and an extras Bundle. Each
 * value is written by a final setter and read by a differently named final getter, so pairs must
 * be matched by field, not by letter. The view methods are non-final, so a subclass can override
 * them.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.hh;

import java.util.List;
import java.util.Map;

@hh public class y {

    private Bundle o = new Bundle();
    private boolean p;
    private boolean q;
    private String a;
    private List<com.google.android.gms.ads.formats.NativeAd.Image> b;
    private String c_3;
    private com.google.android.gms.ads.formats.NativeAd.Image d;
    private String e;
    private Double g;
    private String h;
    private String i;
    private com.google.android.gms.ads.VideoController j;
    private boolean k;

    private Object n;
    private View m;
    private View l;
    private String f;

    public void a(View view) {
    }

    public void a(View view, Map<String,View> map, Map<String,View> otherMap) {
        throw null;
    }

    public void b(View view) {
    }

    public void p() {
    }

    public final com.google.android.gms.ads.formats.NativeAd.Image g() {
        return this.d;
    }

    /**
     * Read back by g().
     */
    public final void a(com.google.android.gms.ads.formats.NativeAd.Image value) {
        this.d = value;
    }

    public final List<com.google.android.gms.ads.formats.NativeAd.Image> h() {
        return this.b;
    }

    /**
     * Read back by h().
     */
    public final void a(List<com.google.android.gms.ads.formats.NativeAd.Image> value) {
        this.b = value;
    }

    public final String b() {
        return this.f;
    }

    /**
     * Read back by b().
     */
    public final void a(String value) {
        this.f = value;
    }

    public final boolean j() {
        return this.p;
    }

    /**
     * Read back by j().
     */
    public final void b(boolean value) {
        this.p = value;
    }

    public final boolean i() {
        return this.q;
    }

    /**
     * Read back by i().
     */
    public final void a(boolean value) {
        this.q = value;
    }

    public final String f() {
        return this.a;
    }

    /**
     * Read back by f().
     */
    public final void d(String value) {
        this.a = value;
    }

    public final String c() {
        return this.c_3;
    }

    /**
     * Read back by c().
     */
    public final void b(String value) {
        this.c_3 = value;
    }

    public final String d() {
        return this.e;
    }

    /**
     * Read back by d().
     */
    public final void c(String value) {
        this.e = value;
    }

    public final String k() {
        return this.i;
    }

    /**
     * Read back by k().
     */
    public final void e(String value) {
        this.i = value;
    }

    public final Double l() {
        return this.g;
    }

    /**
     * Read back by l().
     */
    public final void a(Double value) {
        this.g = value;
    }

    public final String m() {
        return this.h;
    }

    /**
     * Read back by m().
     */
    public final void f(String value) {
        this.h = value;
    }

    public final com.google.android.gms.ads.VideoController n() {
        return this.j;
    }

    /**
     * Read back by n().
     */
    public final void a(com.google.android.gms.ads.VideoController value) {
        this.j = value;
    }

    public boolean o() {
        return this.k;
    }

    public View a() {
        return this.l;
    }

    public final View q() {
        return this.m;
    }

    public final Object r() {
        return this.n;
    }

    /**
     * Read back by r().
     */
    public final void a(Object value) {
        this.n = value;
    }

    /**
     * Returns the Bundle created with the object, never a copy, so callers' puts land in its
     * extras.
     */
    public final Bundle e() {
        return this.o;
    }
}
