// Stand-in for the maker's ad module hot-splash helper (com.jallenia.ad.util.ReSplashHelper).
// The stand-in never shows a splash, so both switches are accepted and ignored. Only the members the project calls.
package com.jallenia.ad.util;

public final class ReSplashHelper {

    private ReSplashHelper() {
    }

    public static void setExcludeAllScene(boolean exclude) {
    }

    public static void setReSplash(boolean value) {
    }
}
