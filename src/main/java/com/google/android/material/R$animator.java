/*
 * Animator resource ids that AnimatorInflater.loadAnimator(context, id) turns into Animator
 * objects.
 */
package com.google.android.material;

public final class R$animator {
  public static final int Du = 2130837535;

  public static final int I9O = 2130837533;

  public static final int PB8ehzBF = 2130837532;

  public static final int gCtIpq = 2130837534;
}
