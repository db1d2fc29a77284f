/*
 * Integer resource ids, read with Resources.getInteger for the current configuration.
 */
package com.google.android.material;

public final class R$integer {
  public static final int I9O = 2131361824;

  public static final int PB8ehzBF = 2131361795;

  public static final int gCtIpq = 2131361837;
}
