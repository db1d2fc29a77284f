/*
 * Attribute ids that are looked up in a Theme with resolveAttribute or passed as the defStyleAttr
 * of obtainStyledAttributes. Every name here also names an R$dimen constant with a different
 * value; for example Du is 2130968943 here and 2131165303 there. So the class qualifier alone
 * decides which kind of id a caller passes.
 */
package com.google.android.material;

public final class R$attr {
  public static final int Du = 2130968943;

  public static final int HArCSfoKd = 2130970166;

  public static final int I9O = 2130968634;

  public static final int MVy = 2130969717;

  public static final int O61d3mWJMA = 2130970167;

  public static final int OxoYc1YrJ = 2130969912;

  public static final int PB8ehzBF = 2130968627;

  public static final int Pk = 2130969742;

  public static final int QZs4 = 2130969167;

  public static final int RWfsAKnxR = 2130969172;

  public static final int SKxQ = 2130969176;

  public static final int SXYLQN4i9g = 2130969295;

  public static final int TjLuDmI8 = 2130968944;

  public static final int UI9 = 2130970358;

  /**
   * R$styleable.xp covers 2130970221 to 2130970248 but skips this value, so a TypedArray built
   * from xp has no slot for it.
   */
  public static final int UuuW0 = 2130970245;

  public static final int VW = 2130970194;

  public static final int Vd8YpSxjqf = 2130969289;

  public static final int VuczU = 2130969161;

  public static final int WgJLR = 2130970190;

  public static final int Wk4B = 2130969716;

  public static final int YCQ5hCf = 2130969293;

  public static final int ZV = 2130969141;

  /**
   * Opens R$styleable.EUiTv54, whose three ids are this value, HArCSfoKd and O61d3mWJMA, at
   * positions 0, 1 and 2.
   */
  public static final int Zepq = 2130970165;

  public static final int aZRlfuHWx = 2130969103;

  public static final int bOAI1Rw = 2130969443;

  public static final int bny4u = 2130969147;

  public static final int ctZEaaLkD = 2130969782;

  public static final int gCtIpq = 2130968655;

  public static final int gD = 2130970193;

  public static final int gny = 2130969772;

  public static final int ju = 2130970192;

  public static final int kbM = 2130969291;

  public static final int ki08a = 2130969088;

  public static final int orSxuQSF = 2130969738;

  public static final int pa81whd2Xu = 2130970319;

  public static final int qZh = 2130969148;

  public static final int swn05RnY6 = 2130970277;

  /**
   * Position 5 of R$styleable.xPx5foc, the sixth of its ten ids; R$styleable.tVxc1i3jC shares the
   * name but does not contain this value.
   */
  public static final int tVxc1i3jC = 2130969810;

  public static final int uNDelXdYQ = 2130969730;

  public static final int we87Sk = 2130969292;

  public static final int xLQ7Ll = 2130969074;

  public static final int zNO03hYGBy = 2130970308;

  public static final int zhH1A = 2130970191;
}
