/*
 * View ids, assigned to views by layouts or View.setId and looked up with findViewById, which
 * returns null when no view in the searched hierarchy carries the id. As compile-time constants
 * they are copied into code compiled against them, so a changed value only reaches callers once
 * those callers are rebuilt.
 */
package com.google.android.material;

public final class R$id {
  public static final int Du = 2131296488;

  public static final int HArCSfoKd = 2131297726;

  public static final int I9O = 2131296448;

  public static final int MVy = 2131297710;

  public static final int O61d3mWJMA = 2131297730;

  public static final int OxoYc1YrJ = 2131297720;

  public static final int PB8ehzBF = 2131296429;

  public static final int Pk = 2131297713;

  public static final int QZs4 = 2131297678;

  public static final int RWfsAKnxR = 2131297679;

  public static final int SKxQ = 2131297681;

  /**
   * The same name also labels an R$styleable array and R$dimen.SOm6dX (2131165866); this id value
   * has no tie to either.
   */
  public static final int SOm6dX = 2131298883;

  public static final int SXYLQN4i9g = 2131297706;

  public static final int TjLuDmI8 = 2131296588;

  public static final int UI9 = 2131298030;

  public static final int UuuW0 = 2131298026;

  public static final int VW = 2131298023;

  public static final int Vd8YpSxjqf = 2131297689;

  public static final int VuczU = 2131297676;

  public static final int WgJLR = 2131297886;

  public static final int Wk4B = 2131297709;

  public static final int YCQ5hCf = 2131297705;

  public static final int ZV = 2131297671;

  public static final int Zepq = 2131297724;

  public static final int aZRlfuHWx = 2131296739;

  public static final int bOAI1Rw = 2131297707;

  public static final int bny4u = 2131297672;

  public static final int ctZEaaLkD = 2131297717;

  public static final int gCtIpq = 2131296476;

  public static final int gD = 2131297947;

  public static final int gny = 2131297714;

  public static final int jowSmGCP = 2131298049;

  public static final int ju = 2131297946;

  public static final int kbM = 2131297702;

  public static final int ki08a = 2131296591;

  public static final int orSxuQSF = 2131297712;

  public static final int pa81whd2Xu = 2131298029;

  public static final int qZh = 2131297673;

  public static final int rMuyt = 2131298031;

  public static final int swn05RnY6 = 2131298027;

  public static final int tVxc1i3jC = 2131297719;

  public static final int uNDelXdYQ = 2131297711;

  public static final int we87Sk = 2131297704;

  public static final int xLQ7Ll = 2131296590;

  public static final int zNO03hYGBy = 2131298028;

  public static final int zhH1A = 2131297925;
}
