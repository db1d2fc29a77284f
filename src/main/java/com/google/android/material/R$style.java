/*
 * Style resource ids, usable as the defStyleRes of obtainStyledAttributes or as the theme of a
 * ContextThemeWrapper. As defStyleRes a style supplies defaults only when defStyleAttr is 0 or is
 * not found in the theme. Values written in the layout XML still take precedence over it, so
 * editing a style here may not show where a layout sets the attribute directly.
 */
package com.google.android.material;

public final class R$style {
  public static final int Du = 2131821067;

  public static final int I9O = 2131821023;

  public static final int MVy = 2131821570;

  public static final int PB8ehzBF = 2131820969;

  public static final int Pk = 2131821637;

  public static final int QZs4 = 2131821380;

  public static final int RWfsAKnxR = 2131821529;

  public static final int SKxQ = 2131821530;

  public static final int SXYLQN4i9g = 2131821562;

  public static final int TjLuDmI8 = 2131821115;

  public static final int Vd8YpSxjqf = 2131821538;

  public static final int VuczU = 2131821379;

  public static final int Wk4B = 2131821566;

  public static final int YCQ5hCf = 2131821552;

  public static final int ZV = 2131821373;

  public static final int aZRlfuHWx = 2131821372;

  public static final int bOAI1Rw = 2131821563;

  public static final int bny4u = 2131821374;

  public static final int gCtIpq = 2131821033;

  public static final int kbM = 2131821550;

  public static final int ki08a = 2131821370;

  public static final int orSxuQSF = 2131821629;

  public static final int qZh = 2131821378;

  public static final int uNDelXdYQ = 2131821571;

  public static final int we87Sk = 2131821556;

  public static final int xLQ7Ll = 2131821305;
}
