/*
 * Layout resource ids for LayoutInflater.inflate(id, parent, attachToRoot). With attachToRoot
 * false the parent only supplies layout parameters. With true the inflated views are added to the
 * parent, and the parent, not the new root, is returned. An id absent from the packaged resources
 * makes the lookup throw Resources.NotFoundException.
 */
package com.google.android.material;

public final class R$layout {
  public static final int Du = 2131492972;

  public static final int I9O = 2131492970;

  public static final int MVy = 2131493269;

  public static final int PB8ehzBF = 2131492969;

  public static final int QZs4 = 2131493246;

  public static final int RWfsAKnxR = 2131493247;

  public static final int SKxQ = 2131493257;

  public static final int SXYLQN4i9g = 2131493266;

  public static final int TjLuDmI8 = 2131492973;

  public static final int Vd8YpSxjqf = 2131493258;

  public static final int VuczU = 2131493245;

  public static final int Wk4B = 2131493268;

  public static final int YCQ5hCf = 2131493263;

  public static final int ZV = 2131493241;

  public static final int aZRlfuHWx = 2131492982;

  public static final int bOAI1Rw = 2131493267;

  public static final int bny4u = 2131493242;

  public static final int gCtIpq = 2131492971;

  public static final int kbM = 2131493259;

  public static final int ki08a = 2131492981;

  public static final int orSxuQSF = 2131493273;

  public static final int qZh = 2131493243;

  public static final int uNDelXdYQ = 2131493272;

  public static final int we87Sk = 2131493261;

  public static final int xLQ7Ll = 2131492980;
}
