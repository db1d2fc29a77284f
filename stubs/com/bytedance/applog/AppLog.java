// Stand-in for ByteDance AppLog (com.bytedance.applog.AppLog): analytics are not sent anywhere,
// so init does nothing. Only the members the project calls.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {

    private AppLog() {
    }

    public static void init(Context context, InitConfig config) {
    }
}
