// Stand-in for GroMore mediation SDK v2 (com.bytedance.msdk.api.v2.GMMediationAdSdk).
// The stand-in has its config at once (no network): it reports the config loaded and calls a
// registered callback straight away. Only the members the project calls.
package com.bytedance.msdk.api.v2;

public final class GMMediationAdSdk {

    private GMMediationAdSdk() {
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback != null) callback.configLoad();
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
    }

    public static boolean configLoadSuccess() {
        return true;
    }
}
