// Stand-in for ByteDance AppLog (com.bytedance.applog.InitConfig): the analytics start-up settings.
// The stand-in sends no analytics, so the settings are accepted and not used. Only the members the project calls.
package com.bytedance.applog;

public class InitConfig {

    public InitConfig(String aid, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setAutoTrackEnabled(boolean enabled) {
    }

    public void setLogEnabled(boolean enabled) {
    }
}
