package com.google.android.gms.ads.b;

/**
 * Implementers must handle one b_2 call, one int call and six calls without arguments.
 */
public interface d {
  void a(b_2 value);

  void b(int value);

  void M();

  void Q();

  void S();

  void W();

  void i();

  void j();
}
