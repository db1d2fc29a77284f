/*
 * Drawable resource ids; Resources.getDrawable(id, theme) uses the theme to resolve attribute
 * references inside the drawable, which a null theme cannot resolve.
 */
package com.google.android.material;

public final class R$drawable {
  public static final int Du = 2131231673;

  public static final int I9O = 2131231663;

  public static final int PB8ehzBF = 2131231051;

  public static final int TjLuDmI8 = 2131231674;

  public static final int gCtIpq = 2131231665;

  public static final int ki08a = 2131231682;

  public static final int xLQ7Ll = 2131231676;
}
