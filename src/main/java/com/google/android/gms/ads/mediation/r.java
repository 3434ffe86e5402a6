package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.hh;

import java.util.Map;

@hh @Deprecated public class r {

	protected Bundle c_3 = new Bundle();
	private boolean g;
	protected boolean a;
	protected boolean b;
	private com.google.android.gms.ads.VideoController f;
	protected View d;
	private View e;

	public final void a(boolean value) {
		this.b = value;
	}

	public final void b(boolean value) {
		this.a = value;
	}

	public final boolean c() {
		return this.b;
	}

	public final boolean d() {
		return this.a;
	}

	public final com.google.android.gms.ads.VideoController e() {
		return this.f;
	}

	public final void a(com.google.android.gms.ads.VideoController value) {
		this.f = value;
	}

	public boolean f() {
		return this.g;
	}

	public final View h() {
		return this.e;
	}

	public View a() {
		return this.d;
	}

	public final Bundle b() {
		return this.c_3;
	}

	public void a(View view) {
	}

	public void a(View view, Map<String,View> map, Map<String,View> otherMap) {
	}

	@Deprecated
	public void b(View view) {
	}

	public void c(View view) {
	}

	public void g() {
	}
}
