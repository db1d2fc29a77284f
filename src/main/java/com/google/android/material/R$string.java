/*
 * String resource ids read with getString, or with getString(id, args), which formats the stored
 * text by String.format rules. For example, "%1$d items" with argument 3 gives "3 items". getText
 * keeps styling spans that getString drops.
 */
package com.google.android.material;

public final class R$string {
  public static final int Du = 2131755081;

  public static final int I9O = 2131755079;

  public static final int PB8ehzBF = 2131755074;

  public static final int QZs4 = 2131755180;

  public static final int RWfsAKnxR = 2131755186;

  public static final int SKxQ = 2131755191;

  public static final int SXYLQN4i9g = 2131755210;

  public static final int TjLuDmI8 = 2131755083;

  public static final int Vd8YpSxjqf = 2131755205;

  public static final int VuczU = 2131755177;

  public static final int YCQ5hCf = 2131755208;

  public static final int ZV = 2131755174;

  public static final int aZRlfuHWx = 2131755096;

  public static final int bny4u = 2131755175;

  public static final int gCtIpq = 2131755080;

  public static final int kbM = 2131755206;

  public static final int ki08a = 2131755089;

  public static final int qZh = 2131755176;

  public static final int we87Sk = 2131755207;

  public static final int xLQ7Ll = 2131755088;
}
