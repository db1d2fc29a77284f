/*
 * Plural string id; getQuantityString(id, count) picks the form that matches count's plural
 * category in the current language.
 */
package com.google.android.material;

public final class R$plurals {
  public static final int PB8ehzBF = 2131623936;
}
