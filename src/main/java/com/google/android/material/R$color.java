/*
 * Color resource ids; getColor yields one ARGB int, the default color when the resource is a state
 * list, while getColorStateList keeps the color for each state.
 */
package com.google.android.material;

public final class R$color {
  public static final int Du = 2131100324;

  public static final int I9O = 2131100276;

  public static final int PB8ehzBF = 2131099793;

  public static final int TjLuDmI8 = 2131100325;

  public static final int gCtIpq = 2131100301;

  public static final int xLQ7Ll = 2131100328;
}
