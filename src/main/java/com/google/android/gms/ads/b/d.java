/*
 * Declares eight callbacks, one taking a RewardItem and one an int.
 */
package com.google.android.gms.ads.b;

public interface d {
  void a(com.google.android.gms.ads.reward.RewardItem value);

  void b(int value);

  void M();

  void Q();

  void S();

  void W();

  void i();

  void j();
}
