// Stand-in for GroMore mediation SDK v2 (com.bytedance.msdk.api.v2.GMSettingConfigCallback).
package com.bytedance.msdk.api.v2;

/** Called when the mediation config has loaded. */
public interface GMSettingConfigCallback {
    void configLoad();
}
