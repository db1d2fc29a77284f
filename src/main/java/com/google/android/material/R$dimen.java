/*
 * Dimension resource ids read with Resources.getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset, which scale the stored value to pixels for the current display. Names
 * match those in R$attr and R$id but the values differ; Zepq is 2131165752 here and 2130970165 in
 * R$attr, so only the qualified name picks the resource.
 */
package com.google.android.material;

public final class R$dimen {
  /**
   * For a value that comes to 10.6 px, getDimension returns 10.6f, getDimensionPixelOffset
   * truncates to 10 and getDimensionPixelSize rounds to 11. getDimensionPixelSize also gives at
   * least 1 for any non-zero size, so 0.3 px becomes 1 there but 0 from getDimensionPixelOffset.
   */
  public static final int AjNajy3sFO = 2131165900;

  public static final int Du = 2131165303;

  public static final int HArCSfoKd = 2131165754;

  public static final int I9O = 2131165298;

  public static final int MVy = 2131165726;

  public static final int O61d3mWJMA = 2131165786;

  public static final int OxoYc1YrJ = 2131165748;

  public static final int PB8ehzBF = 2131165283;

  public static final int Pk = 2131165736;

  public static final int QZs4 = 2131165703;

  public static final int RWfsAKnxR = 2131165709;

  public static final int SKxQ = 2131165718;

  public static final int SOm6dX = 2131165866;

  public static final int SXYLQN4i9g = 2131165723;

  public static final int TjLuDmI8 = 2131165308;

  public static final int UI9 = 2131165811;

  public static final int UuuW0 = 2131165807;

  public static final int VW = 2131165795;

  public static final int Vd8YpSxjqf = 2131165719;

  public static final int VuczU = 2131165702;

  public static final int VvLij = 2131165920;

  public static final int WgJLR = 2131165787;

  public static final int Wk4B = 2131165725;

  public static final int YCQ5hCf = 2131165722;

  public static final int ZV = 2131165329;

  public static final int Zepq = 2131165752;

  public static final int aZRlfuHWx = 2131165327;

  public static final int bOAI1Rw = 2131165724;

  public static final int bny4u = 2131165330;

  public static final int c8wAvx5 = 2131165912;

  public static final int ctZEaaLkD = 2131165746;

  public static final int ff7vY = 2131165923;

  public static final int gCtIpq = 2131165302;

  public static final int gD = 2131165794;

  public static final int gny = 2131165745;

  public static final int jowSmGCP = 2131165835;

  public static final int ju = 2131165793;

  public static final int kbM = 2131165720;

  public static final int ki08a = 2131165324;

  public static final int orSxuQSF = 2131165735;

  public static final int pa81whd2Xu = 2131165810;

  public static final int qZh = 2131165701;

  public static final int rMuyt = 2131165833;

  public static final int swn05RnY6 = 2131165808;

  public static final int tVxc1i3jC = 2131165747;

  public static final int tcYKFp = 2131165921;

  public static final int uNDelXdYQ = 2131165727;

  public static final int vry = 2131165922;

  public static final int we87Sk = 2131165721;

  public static final int xLQ7Ll = 2131165323;

  public static final int zNO03hYGBy = 2131165809;

  public static final int zhH1A = 2131165789;
}
