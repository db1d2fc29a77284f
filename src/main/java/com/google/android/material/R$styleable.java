/*
 * Pairs attribute id arrays with int positions for Android's styled-attribute lookup: a caller
 * passes one int[] to obtainStyledAttributes and reads the returned TypedArray by position, one
 * slot per array entry in the same order. A position has meaning only for the array it belongs to,
 * since one id can sit at different positions in different arrays. obtainStyledAttributes expects
 * ascending ids, so an id added to an array goes at its sorted place and shifts every later
 * position. The positions are compile-time constants copied into callers; the arrays are read at
 * run time.
 */
package com.google.android.material;

public final class R$styleable {
  /**
   * The value alone does not name its array: this 4 lies past the end of IKU's three ids, but in
   * the eight-entry ki08a it reads 2130969667.
   */
  public static final int A0tqn4e = 4;

  public static final int A3j = 14;

  public static final int AA = 3;

  /**
   * Position 0 always reads the smallest id of whatever array it is paired with, such as 16842931
   * for I9O or 2130968666 for qB.
   */
  public static final int AjNajy3sFO = 0;

  public static final int AxQZT = 4;

  public static final int B3WhD = 4;

  public static final int BAVNLpH5y = 8;

  public static final int BBpjCGKCkH = 6;

  public static final int BFS = 2;

  public static final int BmYTl2f82P = 0;

  public static final int Br47 = 53;

  public static final int Bz6F2XS = 28;

  public static final int CL3O = 8;

  public static final int CW = 51;

  public static final int Cgsv = 11;

  public static final int CjJ09NF0z6 = 0;

  public static final int CpO9nbyE = 0;

  public static final int CvJg9zCLc = 16;

  public static final int D9ZUX = 22;

  public static final int DN = 5;

  public static final int DNH5L0uu = 10;

  public static final int DaKCFNE = 25;

  public static final int Dd4d5mAfgH = 34;

  public static final int Dd6Wu = 8;

  public static final int DesIBm4q = 1;

  public static final int DmsUBaQ68 = 20;

  public static final int E2P4F = 7;

  public static final int EKko = 31;

  public static final int EV0Hr = 50;

  public static final int FBkSN9NNQ = 12;

  public static final int FF = 40;

  public static final int FV6U1woQ = 0;

  public static final int FZ0kB0f72L = 1;

  public static final int FxaL6BYqi4 = 18;

  public static final int GA2 = 45;

  public static final int GWKbgydrOP = 14;

  public static final int GcRtu4pv = 5;

  public static final int GmE6DGQ8h = 29;

  public static final int GrTEcENbyS = 31;

  public static final int GyY0 = 1;

  public static final int H23 = 3;

  public static final int HArCSfoKd = 1;

  public static final int HGCru2 = 39;

  public static final int HUl = 8;

  public static final int HWpykQEno = 0;

  public static final int HZ2bqu = 5;

  public static final int HZFoByzWSl = 0;

  public static final int Hbj = 0;

  public static final int HuUkkkMX9 = 0;

  public static final int I5e7FyC8E = 43;

  public static final int INLx8ed9 = 1;

  public static final int IRzJQ = 7;

  public static final int Ic2vJ = 0;

  public static final int Ic4 = 3;

  public static final int Ivf8 = 0;

  public static final int Iw7tJd = 10;

  public static final int J6Abd = 16;

  public static final int JGbAOCgB = 0;

  public static final int JIp = 2;

  public static final int JWT73QxE = 23;

  public static final int K8gBe = 2;

  public static final int KCvD2LnHT = 3;

  public static final int KEhFKhTOz = 2;

  public static final int KG1BH = 54;

  public static final int Koa22AZ = 5;

  public static final int KrUWaC = 19;

  /**
   * 66 fits only arrays of 67 or more ids. It is the last position of x4lszBL, which holds exactly
   * 67, and lies well inside tVxc1i3jC with 127; for most arrays here it is past the end.
   */
  public static final int Ku9z8CJ1 = 66;

  public static final int L7mK4GAs8 = 35;

  public static final int LDraz = 0;

  public static final int LzxKXF = 18;

  public static final int M3IS3 = 56;

  public static final int MIJh9r = 4;

  public static final int MVy = 1;

  public static final int N78TL = 6;

  public static final int NPA3q = 35;

  public static final int NaQyslCz = 16;

  public static final int NcTeXl = 0;

  public static final int NnMsNzel = 5;

  public static final int O0HN2ZG = 26;

  public static final int O61d3mWJMA = 2;

  public static final int OAxH7AlZT = 12;

  public static final int OLhEourIv = 17;

  public static final int OOC2U41s2 = 0;

  public static final int OXyVs = 13;

  public static final int OZ = 33;

  public static final int Oj = 6;

  public static final int OuD1w0G6vm = 13;

  public static final int P7zbaa7 = 25;

  public static final int PACPKeQRw = 4;

  public static final int PObns = 9;

  public static final int PaX = 13;

  public static final int PtR3Vbz6Eo = 1;

  public static final int QAKL = 27;

  public static final int QO55gwuB = 1;

  public static final int QPZRKjarZm = 7;

  public static final int QZs4 = 1;

  public static final int Qbhzmu2iB = 0;

  public static final int QnHV = 5;

  public static final int Qw3 = 11;

  public static final int R0eUpbc = 10;

  public static final int RBq = 9;

  public static final int RMOtC0p = 7;

  public static final int ROTqwVlq10 = 1;

  public static final int RSc1Yacs5 = 0;

  public static final int RTXgK22VC = 20;

  public static final int RWfsAKnxR = 2;

  public static final int RXwBie2Ixo = 18;

  public static final int RY = 6;

  public static final int Rn = 1;

  public static final int SAKrLvBkb = 0;

  public static final int SFnmxafO1w = 20;

  public static final int SKxQ = 3;

  public static final int Smb = 5;

  public static final int Sv = 1;

  public static final int Sx2MfkHp = 32;

  public static final int SxgRcV = 22;

  public static final int T5PEmj2WT = 3;

  public static final int TB3 = 12;

  public static final int TEmN8M4 = 7;

  public static final int TQP2t = 1;

  public static final int TUe = 11;

  public static final int TWbLxJ = 5;

  public static final int TeNWZyczd = 1;

  public static final int Tq = 22;

  public static final int TyBYC = 1;

  public static final int UBs1 = 0;

  public static final int UD = 2;

  public static final int UT = 7;

  public static final int UZ = 19;

  public static final int UZo = 34;

  public static final int UaU76 = 21;

  public static final int UuuW0 = 8;

  public static final int V3KI = 37;

  public static final int V6Em = 0;

  public static final int V76JcV = 4;

  public static final int VNoXamD = 3;

  public static final int VW = 7;

  public static final int Vat0dY = 13;

  public static final int Vd8YpSxjqf = 4;

  public static final int VfbhB3 = 26;

  public static final int VoLInnub = 3;

  public static final int VtpgC = 59;

  public static final int VuczU = 0;

  public static final int VvLij = 2;

  public static final int WeXF = 22;

  /**
   * Sharing a name with R$attr.WgJLR does not make this its position: that attribute is position 0
   * of SXYLQN4i9g, while position 3 of that array holds 2130970194, the value of R$attr.VW.
   */
  public static final int WgJLR = 3;

  public static final int Wk4B = 0;

  public static final int WynGd4 = 25;

  public static final int X4NknOU = 3;

  public static final int XQU = 41;

  public static final int XnBRm = 23;

  public static final int XoMvy2C7m0 = 1;

  public static final int Xxw = 0;

  public static final int YCQ5hCf = 7;

  public static final int YKE65D9f = 23;

  public static final int YPkE41ll = 2;

  public static final int YShq = 33;

  public static final int YcxXu = 21;

  public static final int Yeis3nRHoV = 17;

  public static final int YgdcG = 0;

  public static final int YhUzHEt = 3;

  public static final int YrSDD5rT = 2;

  public static final int ZJp7QEW = 14;

  public static final int ZOk = 9;

  public static final int Zepq = 0;

  public static final int Zx3oCmTX = 4;

  public static final int aFw5 = 15;

  public static final int aTj = 13;

  public static final int abjrIOU = 1;

  public static final int ajXIkR = 42;

  public static final int aqx2vP = 19;

  public static final int avC9wPI = 2;

  public static final int b1gp = 7;

  public static final int ba4uGreV3 = 8;

  public static final int c8wAvx5 = 1;

  public static final int cGK = 17;

  public static final int cHwTi18ui0 = 11;

  public static final int cn0XE4Ae6i = 65;

  public static final int cq = 2;

  public static final int dMQoMAWr = 19;

  public static final int dPGKqejko = 3;

  public static final int dVQcdD09y = 44;

  public static final int dZh = 0;

  public static final int dePbC = 61;

  public static final int dl0 = 8;

  public static final int drmnTvKk5O = 9;

  public static final int eRZAh = 15;

  public static final int eW = 15;

  public static final int ezzpmGml = 1;

  public static final int f0W7 = 15;

  public static final int f1VSaB1fy = 47;

  public static final int f9onX = 20;

  public static final int fM = 28;

  public static final int fQy1 = 37;

  public static final int fWPqwn = 1;

  public static final int fZxzOyuh = 4;

  public static final int faH = 17;

  public static final int ff7vY = 5;

  public static final int frCSFv3 = 2;

  public static final int g3PM = 9;

  public static final int g7sr15e6 = 2;

  public static final int gBz2BZCqZN = 3;

  public static final int gCC13 = 17;

  public static final int gD = 6;

  public static final int gNqlj9z = 7;

  public static final int gVyqXVh8F = 9;

  public static final int gbPS9jiw = 4;

  public static final int gj = 0;

  public static final int gvJov528P = 1;

  public static final int gz3vqRj = 7;

  public static final int h7h = 15;

  public static final int hERNuA01 = 0;

  public static final int hsoC5eIW3v = 1;

  public static final int i0l3plMrFs = 1;

  public static final int i8L = 2;

  public static final int iC9meoMb7 = 12;

  public static final int iDVsEgm8 = 5;

  public static final int iG1Dvegmd = 16;

  public static final int iMLW5a = 2;

  public static final int iMdytV2di = 10;

  public static final int idn = 8;

  public static final int inpA = 41;

  public static final int ixN = 6;

  public static final int ju = 5;

  public static final int kShFMp = 2;

  public static final int kXOB = 6;

  public static final int kbM = 5;

  public static final int kkqkslXuNU = 9;

  public static final int kynNeVe = 1;

  public static final int lE1c = 19;

  public static final int lK89Tld = 0;

  public static final int lbto = 24;

  public static final int lpCd = 29;

  public static final int lz9AuCu = 30;

  public static final int m1AHgzjP = 36;

  public static final int m8NhE9Gr = 1;

  public static final int m9layVXyH = 48;

  public static final int mAR = 40;

  public static final int mFnjlR = 32;

  public static final int mGZNo = 63;

  public static final int mc = 0;

  public static final int meh = 14;

  public static final int n2K8IbZ = 9;

  public static final int n8699d = 4;

  public static final int n90rZEHx = 14;

  public static final int nSTD = 49;

  public static final int nbl5F0VQ39 = 2;

  public static final int ncFC = 6;

  public static final int ne5SjPPA54 = 2;

  public static final int ns8brYSdBB = 12;

  public static final int oJgpm7q2PB = 2;

  public static final int oqpUtesx68 = 6;

  public static final int pBb = 39;

  public static final int pFGQTIZfj = 20;

  public static final int pUhOi9WR3 = 8;

  public static final int pVwyq5SS = 1;

  public static final int pa81whd2Xu = 11;

  public static final int pllKnu = 6;

  public static final int pwqu9O6O = 36;

  public static final int pxh = 12;

  public static final int qHxLeW = 4;

  public static final int qS = 2;

  public static final int qbVD74cKli = 6;

  public static final int qdX8aUunaC = 24;

  public static final int qsw8 = 1;

  public static final int qyLPcakp = 55;

  public static final int r1XP28 = 10;

  public static final int r2U8iLCQ = 1;

  public static final int rX = 8;

  public static final int rqRLSfzz = 15;

  public static final int rueKc3c1 = 10;

  public static final int s38SSk6RYd = 18;

  public static final int sD = 16;

  public static final int sFpW = 13;

  public static final int sZ = 52;

  public static final int sgHGY = 19;

  public static final int swn05RnY6 = 9;

  public static final int t5VJxD8y = 3;

  public static final int tDI9 = 7;

  public static final int tHcyC = 14;

  public static final int ta1wHdPD = 4;

  public static final int tcYKFp = 3;

  public static final int tjorvMkazg = 16;

  public static final int tn9x = 9;

  public static final int tsCs3sV2 = 0;

  public static final int ttYgf = 18;

  public static final int tyO = 20;

  public static final int uGDtsppuy = 14;

  public static final int uNDelXdYQ = 2;

  public static final int uNN1JWieXX = 30;

  public static final int uQVRq = 12;

  public static final int ua = 0;

  public static final int umcm = 11;

  public static final int uzxNE = 11;

  public static final int v5DPKsQRq = 2;

  public static final int v96UGGB = 64;

  public static final int vZ5yp = 24;

  public static final int veYEpl = 5;

  public static final int vg0XRsjZw = 21;

  public static final int vmy2 = 2;

  public static final int vry = 4;

  public static final int wEp = 21;

  public static final int we87Sk = 6;

  public static final int wtonnB0KG5 = 1;

  public static final int wuFBK2F = 62;

  public static final int xmf = 27;

  public static final int xy4K5yD = 0;

  public static final int yIHQKbWTJ = 38;

  public static final int yKeAnE = 6;

  public static final int ySLWv = 8;

  public static final int yvZ1Dw = 46;

  public static final int z5Wfu6mLr = 7;

  public static final int z9 = 10;

  public static final int zBmxPO = 9;

  public static final int zN0V0blr = 1;

  /**
   * Position 10 reads 2130970192 (R$attr.ju) from KS8Z but 2130969205 from r7YZ01W, so one number
   * names different attributes depending on the array.
   */
  public static final int zNO03hYGBy = 10;

  public static final int zVDPC9 = 60;

  public static final int zhH1A = 4;

  public static final int zx4 = 6;

  /**
   * 29 ids at positions 0 to 28. final fixes only the reference; the array is built once when the
   * class initializes, and every caller passes that same object, so a write into it changes later
   * lookups everywhere. It shares 2130968641, 2130968648, 2130969396, 2130970211 and 2130970355
   * with TjLuDmI8: the first two are positions 0 and 1 in both, but 2130969396 is position 13 here
   * and 3 there.
   */
  public static final int[] PB8ehzBF = new int[] {
    2130968641, 2130968648, 2130968649, 2130969196, 2130969197, 2130969198, 
    2130969199, 2130969200, 2130969201, 2130969239, 2130969258, 2130969259, 
    2130969290, 2130969396, 2130969403, 2130969409, 2130969410, 2130969414, 
    2130969431, 2130969456, 2130969677, 2130969804, 2130969860, 2130969868, 
    2130969869, 2130970207, 2130970211, 2130970342, 2130970355
  };

  /**
   * A one-id array gives a TypedArray of length 1, so 0 is the only readable position; 16842931
   * also opens wGej2p, aenaKgaS7 and Ph.
   */
  public static final int[] I9O = new int[] {
    16842931
  };

  /**
   * 16843071 is position 0 here and in r7YZ01W, but position 11 in Pqk2D, after eleven smaller
   * ids.
   */
  public static final int[] gCtIpq = new int[] {
    16843071
  };

  /**
   * Empty, so the TypedArray obtained with it has length() 0 and no position constant is in range
   * for it.
   */
  public static final int[] Du = new int[] {
  };

  public static final int[] TjLuDmI8 = new int[] {
    2130968641, 2130968648, 2130969130, 2130969396, 2130970211, 2130970355
  };

  public static final int[] xLQ7Ll = new int[] {
    2130969313, 2130969438
  };

  /**
   * 16842994 is position 0 here but position 1 in QsQYKK6cft and Y63fRc, where a smaller id sorts
   * ahead of it.
   */
  public static final int[] ki08a = new int[] {
    16842994, 2130968965, 2130968966, 2130969666, 2130969667, 2130969800, 
    2130970156, 2130970160
  };

  /**
   * Holds the same six ids in the same order as zClfXR1H, so a position reads the same attribute
   * from either; each is still its own array object from its own initializer.
   */
  public static final int[] aZRlfuHWx = new int[] {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  /**
   * 16843161 is position 1 here but position 0 in bny4u and gC, so reading it through this array
   * takes index 1.
   */
  public static final int[] ZV = new int[] {
    16842960, 16843161
  };

  public static final int[] bny4u = new int[] {
    16843161, 16843849, 16843850, 16843851
  };

  public static final int[] qZh = new int[] {
    16842964, 16843919, 16844096, 2130969290, 2130969314, 2130969656, 
    2130969657, 2130970196
  };

  /**
   * Position 2 returns the value supplied for R$attr.gD (2130970193). R$attr.ju (2130970192) lies
   * numerically between the ids here but is not among them, so a TypedArray from this array has no
   * slot for it.
   */
  public static final int[] SXYLQN4i9g = new int[] {
    2130970190, 2130970191, 2130970193, 2130970194
  };

  public static final int[] bOAI1Rw = new int[] {
    2130969652, 2130969653, 2130969654
  };

  public static final int[] orSxuQSF = new int[] {
    16843033, 2130970178, 2130970340, 2130970341
  };

  public static final int[] Pk = new int[] {
    16843074, 2130970333, 2130970334, 2130970335
  };

  public static final int[] gny = new int[] {
    16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };

  /**
   * 22 ids at positions 0 to 21. 2130969375, 2130969384, 2130970253 and 2130970309 also close
   * AWOjUio at positions 12 to 15, while here they sit at 16, 17, 20 and 21, so a shared
   * attribute's index must come from the array actually passed.
   */
  public static final int[] ctZEaaLkD = new int[] {
    16842804, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 
    2130969271, 2130969272, 2130969273, 2130969274, 2130969276, 2130969277, 
    2130969278, 2130969279, 2130969294, 2130969344, 2130969375, 2130969384, 
    2130969581, 2130969659, 2130970253, 2130970309
  };

  /**
   * 127 ids at positions 0 to 126. R$attr.I9O (2130968634) is position 39 and R$attr.UI9
   * (2130970358) is position 113. R$attr.swn05RnY6 (2130970277) is absent, since 2130970276 is
   * followed directly by 2130970278.
   */
  public static final int[] tVxc1i3jC = new int[] {
    16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 
    2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 
    2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 
    2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 
    2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 
    2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968616, 
    2130968617, 2130968618, 2130968619, 2130968634, 2130968939, 2130968958, 
    2130968959, 2130968960, 2130968961, 2130968962, 2130968967, 2130968968, 
    2130969074, 2130969084, 2130969143, 2130969144, 2130969145, 2130969147, 
    2130969148, 2130969149, 2130969150, 2130969167, 2130969169, 2130969179, 
    2130969211, 2130969255, 2130969256, 2130969257, 2130969261, 2130969266, 
    2130969283, 2130969284, 2130969287, 2130969288, 2130969289, 2130969409, 
    2130969425, 2130969662, 2130969663, 2130969664, 2130969665, 2130969668, 
    2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 
    2130969675, 2130969676, 2130969834, 2130969835, 2130969836, 2130969859, 
    2130969861, 2130969912, 2130969914, 2130969915, 2130969916, 2130970096, 
    2130970099, 2130970100, 2130970101, 2130970170, 2130970171, 2130970219, 
    2130970276, 2130970278, 2130970279, 2130970280, 2130970282, 2130970283, 
    2130970284, 2130970285, 2130970297, 2130970298, 2130970357, 2130970358, 
    2130970360, 2130970361, 2130970459, 2130970519, 2130970520, 2130970521, 
    2130970522, 2130970523, 2130970524, 2130970525, 2130970526, 2130970527, 
    2130970528
  };

  /**
   * 12 ids; R$attr.gCtIpq (2130968655) would fall between the third and fourth, 2130968654 and
   * 2130968656, and is not part of it.
   */
  public static final int[] OxoYc1YrJ = new int[] {
    2130968642, 2130968653, 2130968654, 2130968656, 2130968657, 2130968658, 
    2130969411, 2130969412, 2130969749, 2130969811, 2130970457, 2130970458
  };

  public static final int[] UI9 = new int[] {
    16843065, 2130969401, 2130969432, 2130969761, 2130970148, 2130970150, 
    2130970369, 2130970372, 2130970374
  };

  public static final int[] rMuyt = new int[] {
    2130968650, 2130969290, 2130969331, 2130969332, 2130969333, 2130969334, 
    2130969335, 2130969404, 2130969803, 2130969827, 2130969829, 2130969830
  };

  public static final int[] jowSmGCP = new int[] {
    16843072, 2130969450
  };

  /**
   * 22 ids; 2130968650 is position 3 here, behind three smaller ids, but position 0 in rMuyt.
   */
  public static final int[] SOm6dX = new int[] {
    16843039, 16843040, 16843840, 2130968650, 2130968668, 2130968669, 
    2130968670, 2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 
    2130969390, 2130969701, 2130969702, 2130969703, 2130969827, 2130969829, 
    2130969830, 2130969833, 2130970116, 2130970119
  };

  public static final int[] KfDN1Ux6 = new int[] {
    2130968620
  };

  /**
   * Holds 2130969202, 2130969203, 2130969205, 2130969206 and 2130969208 at positions 8 to 12.
   * V5vXKkUga has the full run 2130969202 to 2130969208 at positions 0 to 6, where position equals
   * id minus 2130969202, so 2130969205 is 3 there instead of 10.
   */
  public static final int[] r7YZ01W = new int[] {
    16843071, 16843072, 2130969050, 2130969051, 2130969052, 2130969054, 
    2130969055, 2130969056, 2130969202, 2130969203, 2130969205, 2130969206, 
    2130969208
  };

  /**
   * 42 ids at positions 0 to 41; R$attr.aZRlfuHWx (2130969103) is not included, since 2130969102
   * at position 23 is followed by 2130969104 at 24.
   */
  public static final int[] sQyYarjUI = new int[] {
    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 
    2130969077, 2130969078, 2130969082, 2130969083, 2130969085, 2130969086, 
    2130969087, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 
    2130969094, 2130969095, 2130969100, 2130969101, 2130969102, 2130969104, 
    2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 
    2130969129, 2130969305, 2130969402, 2130969415, 2130969419, 2130969927, 
    2130970116, 2130970119, 2130970152, 2130970299, 2130970314
  };

  public static final int[] lpwPz5c = new int[] {
    2130969076, 2130969096, 2130969097, 2130969098, 2130970102, 2130970161, 
    2130970162
  };

  public static final int[] Psdtd = new int[] {
    2130969433, 2130969435, 2130969436
  };

  public static final int[] oebzuC49 = new int[] {
    2130969119, 2130969122
  };

  /**
   * 2130969737 is position 1 here, after 2130969120, and position 0 in the one-id TJRyNZbY.
   */
  public static final int[] Y1yr = new int[] {
    2130969120, 2130969737, 2130970103
  };

  public static final int[] AKEDvg = new int[] {
    2130969134, 2130969135, 2130969136, 2130969209, 2130969316, 2130969317, 
    2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 
    2130969330, 2130969386, 2130969752, 2130970091, 2130970093, 2130970197, 
    2130970342, 2130970344, 2130970345, 2130970352, 2130970356
  };

  public static final int[] mPbDDdrKE = new int[] {
    2130969590, 2130969591
  };

  public static final int[] k5J = new int[] {
    16843173, 16843551, 16844359, 2130968621, 2130969575
  };

  /**
   * 2130968969 is position 2 here but position 0 in Jycn1TnYel and mSxNb3N7.
   */
  public static final int[] Opj = new int[] {
    16843015, 2130968963, 2130968969, 2130968970
  };

  public static final int[] Pqk2D = new int[] {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 
    16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 
    16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968624, 
    2130968625, 2130968660, 2130968661, 2130968662, 2130969070, 2130969191, 
    2130969192, 2130969270, 2130969355, 2130969356, 2130969357, 2130969358, 
    2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 
    2130969365, 2130969366, 2130969367, 2130969369, 2130969370, 2130969371, 
    2130969372, 2130969373, 2130969392, 2130969592, 2130969593, 2130969594, 
    2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 
    2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 
    2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 
    2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 
    2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 
    2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 
    2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 
    2130969637, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 
    2130969644, 2130969645, 2130969646, 2130969647, 2130969650, 2130969655, 
    2130969794, 2130969795, 2130969843, 2130969852, 2130969857, 2130969906, 
    2130969907, 2130969908, 2130970377, 2130970379, 2130970381, 2130970464
  };

  public static final int[] iapzORTZr2 = new int[] {
    16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 
    16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 
    16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 
    16843702, 16843840, 16844091, 16844092, 2130968660, 2130968661, 2130968662, 
    2130969070, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 
    2130969188, 2130969191, 2130969192, 2130969355, 2130969356, 2130969357, 
    2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 
    2130969364, 2130969365, 2130969366, 2130969367, 2130969369, 2130969370, 
    2130969371, 2130969372, 2130969373, 2130969392, 2130969584, 2130969592, 
    2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 
    2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 
    2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 
    2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 
    2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 
    2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 
    2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 
    2130969635, 2130969636, 2130969637, 2130969639, 2130969640, 2130969641, 
    2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 
    2130969650, 2130969651, 2130969655
  };

  public static final int[] gG = new int[] {
    2130969194, 2130969856
  };

  /**
   * Positions 0 to 12 match Pqk2D id for id. At 13 this array has 16843189 where Pqk2D has
   * 16843551, and it also leaves out 2130969610 and 2130969633, so no Pqk2D index past 12 can be
   * reused here.
   */
  public static final int[] ir5LLHMe = new int[] {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 
    16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 
    16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 
    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 
    16843840, 2130968624, 2130968625, 2130968660, 2130968661, 2130968662, 
    2130969070, 2130969187, 2130969191, 2130969192, 2130969252, 2130969270, 
    2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 
    2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 
    2130969367, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 
    2130969392, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 
    2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 
    2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 
    2130969609, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 
    2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 
    2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 
    2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969634, 
    2130969635, 2130969636, 2130969637, 2130969639, 2130969640, 2130969641, 
    2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 
    2130969650, 2130969655, 2130969794, 2130969795, 2130969843, 2130969852, 
    2130969857, 2130969908, 2130970379, 2130970381
  };

  public static final int[] i7htrt = new int[] {
    2130969477, 2130970195
  };

  public static final int[] wGej2p = new int[] {
    16842931, 2130969587, 2130969588, 2130969589, 2130969638, 2130969648, 
    2130969649
  };

  public static final int[] uuXXWqe = new int[] {
    2130968632, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 
    2130969238, 2130969240, 2130969241, 2130969242, 2130969759
  };

  public static final int[] qmcADBlA = new int[] {
    2130968630, 2130968631, 2130968659, 2130969142, 2130969275, 2130969389, 
    2130970169, 2130970321
  };

  /**
   * The single id 2130969290 also sits in PB8ehzBF at 12, qZh at 3, rMuyt at 1 and Ph at 8.
   */
  public static final int[] irIi45 = new int[] {
    2130969290
  };

  public static final int[] ZCOSdrOSZ = new int[] {
    2130969133, 2130969290, 2130969324, 2130969402, 2130970152, 2130970157
  };

  /**
   * Shares 2130968666 at position 0 with the one-id qB; only this array has a position 1, holding
   * 2130968667.
   */
  public static final int[] TVRvP = new int[] {
    2130968666, 2130968667
  };

  public static final int[] qY = new int[] {
    16842766, 2130968650, 2130968651, 2130968938, 2130969290, 2130969305, 
    2130969336, 2130969337, 2130969402, 2130969413, 2130969751, 2130969867, 
    2130969927, 2130970116, 2130970119, 2130970152, 2130970454
  };

  public static final int[] qB = new int[] {
    2130968666
  };

  public static final int[] IJ = new int[] {
    2130969467, 2130969660
  };

  /**
   * Seven consecutive ids, 2130969376 to 2130969382, so each position is the id minus 2130969376;
   * 2130969380 is position 4.
   */
  public static final int[] nmU = new int[] {
    2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 
    2130969382
  };

  public static final int[] rkutwYPDgu = new int[] {
    16844082, 16844083, 16844095, 16844143, 16844144, 2130969374, 2130969383, 
    2130969384, 2130969385, 2130970386
  };

  public static final int[] yKjq = new int[] {
    16843017, 16843264, 2130969387
  };

  /**
   * 16842961 is position 2 here but position 1 in qO9X7, which lacks 16842960.
   */
  public static final int[] IKU = new int[] {
    16842755, 16842960, 16842961
  };

  public static final int[] qO9X7 = new int[] {
    16842755, 16842961
  };

  public static final int[] SXBL5QYpmE = new int[] {
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 
    16843275, 16844048, 16844049, 16844050, 16844051
  };

  public static final int[] U7Wmn8Nb = new int[] {
    16843173, 16844052
  };

  public static final int[] T4L7nK8 = new int[] {
    2130968623, 2130968935, 2130968957, 2130969210, 2130969230, 2130969426, 
    2130969427, 2130969428, 2130969429, 2130969821, 2130969929, 2130969930, 
    2130970089, 2130970466
  };

  public static final int[] LQPItQN3x = new int[] {
    2130969701, 2130969702, 2130969703, 2130969827, 2130969829, 2130969830, 
    2130969833
  };

  /**
   * 19 ids including 16843552 and 16843553, which pYVZF lacks, so 16843554 is position 3 here and
   * position 1 there.
   */
  public static final int[] R03D = new int[] {
    16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 
    16843558, 16843559, 16843560, 16843770, 16843840, 2130969232, 2130969388, 
    2130969794, 2130969796, 2130970377, 2130970379, 2130970381
  };

  /**
   * Same length (21) and same first 16 ids as NEXRYex5. This array ends 2130970468 to 2130970472
   * while NEXRYex5 ends 2130970467 to 2130970471, so position 16 reads 2130970468 here and
   * 2130970467 there.
   */
  public static final int[] pYVZF = new int[] {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 
    16843560, 16843770, 16843840, 2130969232, 2130969388, 2130969794, 
    2130969796, 2130970379, 2130970381, 2130970468, 2130970469, 2130970470, 
    2130970471, 2130970472
  };

  public static final int[] pMFZAMLq = new int[] {
    2130969232, 2130969270, 2130969388, 2130969475, 2130969796, 2130969843, 
    2130969846, 2130969847, 2130969848, 2130969849, 2130970163, 2130970379
  };

  public static final int[] NEXRYex5 = new int[] {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 
    16843560, 16843770, 16843840, 2130969232, 2130969388, 2130969794, 
    2130969796, 2130970379, 2130970381, 2130970467, 2130970468, 2130970469, 
    2130970470, 2130970471
  };

  public static final int[] DDl = new int[] {
    2130969388, 2130969796, 2130969797, 2130969798, 2130969813, 2130969815, 
    2130969816, 2130970383, 2130970384, 2130970385, 2130970461, 2130970462, 
    2130970463
  };

  /**
   * Omits 2130969626, which Pqk2D, iapzORTZr2 and ir5LLHMe include, and ends with 2130969750,
   * 2130969755, 2130969760 and 2130969764, which none of those three carry.
   */
  public static final int[] eG42 = new int[] {
    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 
    16843701, 16843702, 2130968660, 2130968661, 2130968662, 2130969070, 
    2130969191, 2130969192, 2130969392, 2130969592, 2130969593, 2130969594, 
    2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 
    2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 
    2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 
    2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 
    2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 
    2130969625, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 
    2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 
    2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 
    2130969645, 2130969646, 2130969647, 2130969650, 2130969655, 2130969750, 
    2130969755, 2130969760, 2130969764
  };

  public static final int[] yL = new int[] {
    16842927, 16842948, 16843046, 16843047, 16843048, 2130969259, 2130969264, 
    2130969756, 2130970151
  };

  public static final int[] aenaKgaS7 = new int[] {
    16842931, 16842996, 16842997, 16843137
  };

  public static final int[] oWzWmLARf = new int[] {
    2130969430, 2130969434
  };

  public static final int[] Hcw = new int[] {
    16843436, 16843437
  };

  public static final int[] n4vy0z = new int[] {
    2130968643, 2130968644, 2130968645, 2130968646
  };

  public static final int[] HurtJf8 = new int[] {
    2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714
  };

  public static final int[] YJdZqGo = new int[] {
    16843296, 2130970158, 2130970159
  };

  public static final int[] YTckoAOiI = new int[] {
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968650, 
    2130968651, 2130969218, 2130969290, 2130969414, 2130969416, 2130969417, 
    2130969418, 2130969420, 2130969421, 2130969927, 2130970116, 2130970119, 
    2130970198, 2130970199
  };

  /**
   * 2130970102 and 2130970162 are positions 1 and 2 here but 4 and 6 in lpwPz5c, which has more
   * ids ahead of them.
   */
  public static final int[] jTvpL = new int[] {
    2130969075, 2130970102, 2130970162
  };

  public static final int[] xPx5foc = new int[] {
    16843277, 2130969243, 2130969244, 2130969245, 2130969246, 2130969810, 
    2130969913, 2130970529, 2130970530, 2130970531
  };

  public static final int[] wnFE = new int[] {
    16843191, 16843192, 16843193, 16843194, 2130969448, 2130969460, 
    2130969461, 2130969468, 2130969469, 2130969473
  };

  public static final int[] KS8Z = new int[] {
    16843237, 2130969053, 2130969077, 2130969079, 2130969080, 2130969081, 
    2130969082, 2130969927, 2130970116, 2130970119, 2130970192, 2130970198, 
    2130970199
  };

  /**
   * 2130970455 is position 2 here, position 1 in mSxNb3N7 and position 0 in eEMTLA, as each array
   * drops ids ahead of it.
   */
  public static final int[] Jycn1TnYel = new int[] {
    2130968969, 2130969069, 2130970455
  };

  public static final int[] tr8zO5QQ9J = new int[] {
    2130969260, 2130969262, 2130969263, 2130969265, 2130969582
  };

  public static final int[] mSxNb3N7 = new int[] {
    2130968969, 2130970455
  };

  /**
   * The pair 2130970116 and 2130970119 is positions 0 and 1 here, 20 and 21 in SOm6dX, 8 and 9 in
   * KS8Z, and 7 and 8 in V5vXKkUga.
   */
  public static final int[] i1h = new int[] {
    2130970116, 2130970119
  };

  /**
   * Differs from BPcaSiCE only at position 0 (16843958 here, 16842804 there); positions 1 and 2
   * hold the same ids in both.
   */
  public static final int[] CK = new int[] {
    16843958, 16844159, 2130969659
  };

  public static final int[] BPcaSiCE = new int[] {
    16842804, 16844159, 2130969659
  };

  public static final int[] fr6r = new int[] {
    2130969121, 2130969476
  };

  public static final int[] V5gaARyt = new int[] {
    2130969678, 2130969680, 2130969803, 2130970208, 2130970343
  };

  /**
   * Each of its first five ids recurs in Qz one or two positions later; for example 16843156 moves
   * from 2 to 4. Its last id, 16843232, is not in Qz.
   */
  public static final int[] ThF0 = new int[] {
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };

  public static final int[] Qz = new int[] {
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 
    16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 
    2130968612, 2130968614, 2130968622, 2130969195, 2130969420, 2130969421, 
    2130969812, 2130970149, 2130970363
  };

  public static final int[] H1ncMC = new int[] {
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 
    2130969866, 2130970201
  };

  public static final int[] N2qYJm2 = new int[] {
    2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770
  };

  public static final int[] gS2m7HVy8R = new int[] {
    2130968624, 2130968625, 2130969270, 2130969793, 2130969795, 2130969843, 
    2130969906, 2130969907, 2130969908, 2130970379
  };

  public static final int[] f8uc0mqSAW = new int[] {
    2130969814, 2130969817
  };

  public static final int[] Cx3ClYDwSS = new int[] {
    2130968628, 2130969231, 2130969584, 2130969771, 2130969794, 2130970153
  };

  public static final int[] ylrWH = new int[] {
    2130969247, 2130969585
  };

  public static final int[] rGFSxoZXWY = new int[] {
    2130970250, 2130970251, 2130970252
  };

  public static final int[] Mi = new int[] {
    16843093, 16843097, 16843173, 2130969700, 2130970116
  };

  public static final int[] c0wdzaDy = new int[] {
    2130968650, 2130969290, 2130969446, 2130969447, 2130969452, 2130969453, 
    2130969457, 2130969458, 2130969459, 2130969471, 2130969472, 2130969473, 
    2130969580, 2130969757
  };

  public static final int[] CjAfo = new int[] {
    2130969395, 2130969455, 2130969758, 2130969827, 2130969833
  };

  /**
   * 35 ids at positions 0 to 34; 2130969290 is position 8, after four smaller ids and 2130968941,
   * 2130969262, 2130969263 and 2130969281.
   */
  public static final int[] Ph = new int[] {
    16842931, 16842964, 16842973, 16843039, 2130968941, 2130969262, 
    2130969263, 2130969281, 2130969290, 2130969395, 2130969447, 2130969449, 
    2130969451, 2130969452, 2130969453, 2130969454, 2130969459, 2130969460, 
    2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 
    2130969470, 2130969473, 2130969474, 2130969757, 2130970116, 2130970119, 
    2130970202, 2130970203, 2130970204, 2130970205, 2130970364
  };

  public static final int[] hUMs6 = new int[] {
    2130969118, 2130970249
  };

  public static final int[] Qoqt = new int[] {
    2130968633, 2130969267, 2130969268, 2130969269, 2130969658, 2130969746, 
    2130969754, 2130969799, 2130969808, 2130969819, 2130969928, 2130970173, 
    2130970174, 2130970175, 2130970176, 2130970177, 2130970365, 2130970366, 
    2130970367
  };

  public static final int[] CG80DrGjKf = new int[] {
    16843126, 16843465, 2130969820
  };

  public static final int[] rCh = new int[] {
    2130970189
  };

  public static final int[] Pel4PdX = new int[] {
    16842972, 16843551, 2130969626, 2130969794, 2130970464
  };

  public static final int[] TJRyNZbY = new int[] {
    2130969737
  };

  public static final int[] dTQpkf = new int[] {
    2130969762, 2130970456
  };

  public static final int[] uTGBt2fRb = new int[] {
    2130969826, 2130969832
  };

  public static final int[] X3OGPVl6o = new int[] {
    16842948, 16842987, 16842993, 2130969338, 2130969339, 2130969340, 
    2130969341, 2130969342, 2130969586, 2130969926, 2130970168, 2130970179
  };

  public static final int[] J3ywKI6A = new int[] {
    2130969439
  };

  public static final int[] nOxr0DN = new int[] {
    2130968673
  };

  public static final int[] y4o = new int[] {
    16842970, 16843039, 16843296, 16843364, 2130969123, 2130969186, 
    2130969248, 2130969391, 2130969422, 2130969583, 2130969909, 2130969910, 
    2130970094, 2130970095, 2130970206, 2130970215, 2130970465
  };

  public static final int[] RCpszXf121 = new int[] {
    2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969219, 
    2130969220, 2130969221, 2130969222, 2130969223
  };

  public static final int[] V5vXKkUga = new int[] {
    2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 
    2130969208, 2130970116, 2130970119, 2130970198, 2130970199
  };

  public static final int[] cxWOU94BC = new int[] {
    16842766, 16842788, 16843078, 16843486, 16843487, 2130969393, 
    2130969394, 2130969576, 2130969577, 2130970322, 2130970323, 2130970324, 
    2130970325, 2130970326, 2130970330, 2130970331, 2130970332, 2130970336, 
    2130970369, 2130970370, 2130970371, 2130970373
  };

  public static final int[] EUiTv54 = new int[] {
    2130970165, 2130970166, 2130970167
  };

  public static final int[] rM0QTkJ4C = new int[] {
    16843039, 2130968613, 2130968626, 2130968647, 2130968650, 2130968651, 
    2130969290, 2130969747
  };

  public static final int[] SwNTjM0VPA = new int[] {
    16842930, 16843126, 16843131, 16843362, 2130969860
  };

  public static final int[] iA9l = new int[] {
    16842960, 2130969193
  };

  public static final int[] zClfXR1H = new int[] {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  public static final int[] gC = new int[] {
    16843161
  };

  public static final int[] MEJPBK = new int[] {
    2130969249
  };

  public static final int[] sOe9 = new int[] {
    16843044, 16843045, 16843074, 2130970155, 2130970172, 2130970217, 
    2130970218, 2130970220, 2130970327, 2130970328, 2130970329, 2130970368, 
    2130970375, 2130970376
  };

  public static final int[] eEMTLA = new int[] {
    2130970455
  };

  public static final int[] QsQYKK6cft = new int[] {
    16842754, 16842994, 16843087
  };

  /**
   * 26 ids from 2130970221 to 2130970248 that skip 2130970243 and 2130970245. Up to 2130970242 the
   * position is the id minus 2130970221, which gives 21 for 2130970242. After that the first skip
   * makes 2130970244 position 22, and the second makes 2130970246 position 23 rather than 25.
   */
  public static final int[] xp = new int[] {
    2130970221, 2130970222, 2130970223, 2130970224, 2130970225, 2130970226, 
    2130970227, 2130970228, 2130970229, 2130970230, 2130970231, 2130970232, 
    2130970233, 2130970234, 2130970235, 2130970236, 2130970237, 2130970238, 
    2130970239, 2130970240, 2130970241, 2130970242, 2130970244, 2130970246, 
    2130970247, 2130970248
  };

  public static final int[] AWOjUio = new int[] {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 
    16843106, 16843107, 16843108, 16843692, 16844165, 2130969375, 2130969384, 
    2130970253, 2130970309
  };

  public static final int[] c8xUmO = new int[] {
    2130970304
  };

  /**
   * 67 ids at positions 0 to 66; seven smaller ids come first, and 2130970116 and 2130970119 sit
   * at 57 and 58.
   */
  public static final int[] x4lszBL = new int[] {
    16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 
    2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 
    2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130969224, 
    2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969296, 
    2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969306, 
    2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 
    2130969315, 2130969397, 2130969398, 2130969399, 2130969400, 2130969405, 
    2130969406, 2130969407, 2130969408, 2130969837, 2130969838, 2130969839, 
    2130969840, 2130969841, 2130969853, 2130969854, 2130969855, 2130969863, 
    2130969864, 2130969865, 2130970116, 2130970119, 2130970182, 2130970183, 
    2130970184, 2130970185, 2130970186, 2130970212, 2130970213, 2130970214
  };

  public static final int[] OeGOiyy3gL = new int[] {
    16842804, 2130969303, 2130969304
  };

  /**
   * 30 ids; 2130969196 to 2130969201 are positions 5 to 10 here and 3 to 8 in PB8ehzBF, shifted by
   * the two smaller ids that open this array.
   */
  public static final int[] ax = new int[] {
    16842927, 16843072, 2130968964, 2130969131, 2130969132, 2130969196, 
    2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969677, 
    2130969679, 2130969748, 2130969757, 2130969801, 2130969802, 2130969860, 
    2130970207, 2130970209, 2130970210, 2130970342, 2130970346, 2130970347, 
    2130970348, 2130970349, 2130970350, 2130970351, 2130970353, 2130970354
  };

  public static final int[] tFM = new int[] {
    16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 
    2130968650
  };

  public static final int[] kuBzkbhPcE = new int[] {
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 
    16843559, 16843560, 16843770, 16843840, 2130970377
  };

  public static final int[] mIzIddu2 = new int[] {
    16842960, 2130968640, 2130969189, 2130969190, 2130969285, 2130969585, 
    2130969791, 2130969843, 2130970180, 2130970378, 2130970380
  };

  public static final int[] G633J = new int[] {
    2130969193, 2130969922, 2130969923, 2130969924, 2130969925
  };

  /**
   * R$attr.pa81whd2Xu (2130970319) is the last id, position 4, after two smaller ids and
   * 2130969828 and 2130969831.
   */
  public static final int[] F57XS = new int[] {
    16842752, 16842970, 2130969828, 2130969831, 2130970319
  };

  public static final int[] mGEcpifqLa = new int[] {
    16842964, 2130968650, 2130968651
  };

  /**
   * 16842948 is position 0 here and in Pqk2D, iapzORTZr2, ir5LLHMe, eG42 and X3OGPVl6o, but
   * position 1 in yL, behind 16842927.
   */
  public static final int[] sJSlurjiCv = new int[] {
    16842948
  };

  /**
   * 16842960 is position 0 here, as in ZV, iA9l and mIzIddu2, but position 1 in IKU, Pqk2D and
   * ir5LLHMe, and position 2 in Qz.
   */
  public static final int[] Y63fRc = new int[] {
    16842960, 16842994, 16842995
  };
}
