// Stand-in for the maker's ad module manager (com.jallenia.ad.SQAdManager).
// The stand-in network is always switched on and keeps no app state. Only the members the project calls.
package com.jallenia.ad;

public final class SQAdManager {

    private SQAdManager() {
    }

    /** The stand-in does not watch the app's lifecycle, so it never reports a return from background. */
    public static boolean isFromBack() {
        return false;
    }

    /** The ad network's switch: the stand-in network has ads. */
    public static boolean isShowAd() {
        return true;
    }

    /** Accepted and not used: the stand-in sends no requests that would carry it. */
    public static void onOAIDReady(String value) {
    }

    /** Accepted and not used: the stand-in shows no splash a member could skip. */
    public static void setMember(boolean isMember) {
    }
}
